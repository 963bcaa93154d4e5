// Stand-in for the engine (no renderer, no GL): tiled texture region.
package org.andengine.opengl.c.c;

public class e extends d implements c {
    private final int tileCount;

    private e(org.andengine.opengl.c.a_2 pTexture, float pX, float pY, float pTileWidth, float pTileHeight, int pTileCount) {
        super(pTexture, pX, pY, pTileWidth, pTileHeight);
        tileCount = pTileCount;
    }

    /**
     * Keeps one tile-sized region; AndEngine makes a region per tile.
     */
    public static c a(org.andengine.opengl.c.a_2 pTexture, int pX, int pY, int pWidth, int pHeight, int pColumns, int pRows) {
        return new e(pTexture, pX, pY, pWidth / (float) pColumns, pHeight / (float) pRows, pColumns * pRows);
    }

    @Override public int getTileCount() { return tileCount; }
}
