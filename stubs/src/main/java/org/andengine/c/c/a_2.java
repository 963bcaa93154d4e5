// Stand-in for the engine (no renderer, no GL): gradient rectangle (draws nothing in the stand-in).
package org.andengine.c.c;

public class a_2 extends org.andengine.c.e.a_2 {
    public a_2(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVBOM) {
        super(pX, pY, pWidth, pHeight);
    }

    /** Gradient colours and direction: nothing to draw, so ignored. */
    public void a(org.andengine.f.a.b.a_2 pFrom, org.andengine.f.a.b.a_2 pTo, float pVectorX, float pVectorY) {
    }
}
