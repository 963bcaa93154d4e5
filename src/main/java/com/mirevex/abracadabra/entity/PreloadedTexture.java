/*
 * Texture fixed to RGBA_8888. It reads its bitmap in the constructor, keeps it in cachedBitmap,
 * and returns it whenever the superclass asks through a(Config). After super.a(pState) returns,
 * the reference is dropped, and the next request reads the bitmap again through preload.
 */
package com.mirevex.abracadabra.entity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.IOException;

public class PreloadedTexture extends org.andengine.opengl.c.b.a_2 {
    private Bitmap cachedBitmap;
    private final String path;

    public PreloadedTexture(org.andengine.opengl.c.e pTextureManager, AssetManager pAssetManager, String pAssetPath, org.andengine.opengl.c.f pTextureOptions) throws IOException {
        super(pTextureManager, pAssetManager, pAssetPath, org.andengine.opengl.c.b.c.RGBA_8888, pTextureOptions);
        this.path = pAssetPath;

        preload();
    }

    private void preload() {
        try {
            if (cachedBitmap == null)
                cachedBitmap = super.a(org.andengine.opengl.c.b.c.RGBA_8888.a());
        }
        catch (IOException ex) {
            // Read failures become unchecked and carry the path. A failed reload therefore
            // surfaces from a(Config) as RuntimeException.
            throw new RuntimeException("Failed to preload " + path, ex);
        }
    }

    @Override protected Bitmap a(Bitmap.Config pBitmapConfig) {
        // pBitmapConfig is ignored; the bitmap always comes from RGBA_8888.a().
        preload(); // loads the bitmap again if it was released after upload
        return cachedBitmap;
    }

    @Override public void a(org.andengine.opengl.util.c pState) throws IOException {
        super.a(pState);
        cachedBitmap = null; // allow GC to collect the bitmap if it isn't otherwise memorized
    }
}
