// Stand-in for the engine (no renderer, no GL): colour (alpha is not kept).
package org.andengine.f.a.b;

public class a_2 {
    public static final a_2 a = new a_2(1, 1, 1, 1);

    private final float red, green, blue;

    /**
     * pAlpha is ignored, unlike in the library's Color.
     */
    public a_2(float pRed, float pGreen, float pBlue, float pAlpha) {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }

    public float a() { return red; }
    public float b() { return green; }
    public float c() { return blue; }
}
