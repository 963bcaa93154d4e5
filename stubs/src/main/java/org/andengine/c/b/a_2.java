// Stand-in for the engine (no renderer, no GL): particle system of sprites.
package org.andengine.c.b;

public class a_2 extends d<org.andengine.c.f.b_2> {
    private final org.andengine.opengl.c.c.b region;
    private final org.andengine.opengl.d.e vbom;

    public a_2(org.andengine.c.b.a.d pEmitter, float pRateMin, float pRateMax, int pMaximum,
            org.andengine.opengl.c.c.b pRegion, org.andengine.opengl.d.e pVBOM) {
        super(pEmitter, pRateMin, pRateMax, pMaximum);
        region = pRegion;
        vbom = pVBOM;
    }

    @Override protected org.andengine.c.f.b_2 newParticle(float pX, float pY) {
        return new org.andengine.c.f.b_2(pX, pY, region, vbom);
    }
}
