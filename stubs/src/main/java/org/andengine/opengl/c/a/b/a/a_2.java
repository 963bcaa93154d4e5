// Stand-in for the engine (no renderer, no GL): texture atlas builder, only for its exception.
package org.andengine.opengl.c.a.b.a;

public class a_2 {
    /** Unchecked in the stand-in. */
    public static class a_3 extends RuntimeException {
    }
}
