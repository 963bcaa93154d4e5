// Stand-in for the engine (no renderer, no GL): particle emitter.
package org.andengine.c.b.a;

public interface d extends org.andengine.b.b.d {
    /** Writes the spawn position (x, y) into pOffset. */
    void a(float[] pOffset);
}
