// Stand-in for the engine (no renderer, no GL): texture.
package org.andengine.opengl.c;

public interface a_2 {
    /** Width in pixels. */
    int a();

    /** Height in pixels. */
    int b();

    /** Unload. */
    void f();

    f h();

    String assetPath();
}
