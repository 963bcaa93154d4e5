// Stand-in for the engine (no renderer, no GL): tiled sprite.
package org.andengine.c.f;

public class c extends b_2 {
    private int tile;

    public c(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVBOM) {
        super(pX, pY, pRegion, pVBOM);
    }

    /** Current tile index. */
    public void a(int pTile) { tile = pTile; }

    @Override protected String drawName() { return super.drawName() + "#" + tile; }
}
