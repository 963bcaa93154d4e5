// Stand-in for the engine (no renderer, no GL): texture region.
package org.andengine.opengl.c.c;

public interface b {
    org.andengine.opengl.c.a_2 a();

    float b();

    float c();

    /** Sets the size (texture size of a repeating region). */
    void a(float pWidth, float pHeight);
}
