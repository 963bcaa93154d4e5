// Stand-in for the engine (no renderer, no GL): texture options.
package org.andengine.opengl.c;

public class f {
    public static final f b = new f(false), e = new f(true), f = new f(true), g = new f(true);

    /** Premultiplied alpha. */
    public final boolean n;

    /**
     * Only the premultiply flag is kept; the library's TextureOptions also holds filter and wrap
     * modes.
     */
    private f(boolean pPremultiplyAlpha) {
        n = pPremultiplyAlpha;
    }
}
