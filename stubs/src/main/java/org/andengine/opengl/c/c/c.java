// Stand-in for the engine (no renderer, no GL): tiled texture region; its size is one tile's.
package org.andengine.opengl.c.c;

public interface c extends b {
    int getTileCount();
}
