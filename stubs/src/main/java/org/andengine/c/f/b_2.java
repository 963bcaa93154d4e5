// Stand-in for the engine (no renderer, no GL): sprite, sized by its texture region.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.e.a_2 {
    private final org.andengine.opengl.c.c.b region;

    public b_2(float pX, float pY, org.andengine.opengl.c.c.b pRegion, org.andengine.opengl.d.e pVBOM) {
        super(pX, pY, pRegion.b(), pRegion.c());
        region = pRegion;
    }

    public org.andengine.opengl.c.c.b d() { return region; }

    @Override protected String drawName() { return region.a().assetPath(); }
}
