// Stand-in for the engine (no renderer, no GL): shape, an entity with a blend function.
package org.andengine.c.e;

public abstract class a_2 extends org.andengine.c.a_2 {
    private int blendSource = 1, blendDestination = 0x303;

    protected a_2(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    /** Blend function (GL source and destination factors). */
    public void a(int pSource, int pDestination) {
        // These are stored only and nothing here reads them, while AndEngine applies them when
        // drawing.
        blendSource = pSource;
        blendDestination = pDestination;
    }
}
