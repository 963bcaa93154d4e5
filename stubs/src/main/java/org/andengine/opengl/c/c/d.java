// Stand-in for the engine (no renderer, no GL): texture region.
package org.andengine.opengl.c.c;

public class d implements b {
    private final org.andengine.opengl.c.a_2 texture;
    private float width, height;

    /**
     * pX and pY are dropped; the library's TextureRegion keeps them.
     */
    public d(org.andengine.opengl.c.a_2 pTexture, float pX, float pY, float pWidth, float pHeight) {
        texture = pTexture;
        width = pWidth;
        height = pHeight;
    }

    @Override public org.andengine.opengl.c.a_2 a() { return texture; }
    @Override public float b() { return width; }
    @Override public float c() { return height; }

    @Override public void a(float pWidth, float pHeight) {
        width = pWidth;
        height = pHeight;
    }
}
