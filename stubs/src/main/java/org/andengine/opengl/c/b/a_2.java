// Stand-in for the engine (no renderer, no GL): texture read from an asset image.
package org.andengine.opengl.c.b;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class a_2 implements org.andengine.opengl.c.a_2 {
    private final org.andengine.opengl.c.e manager;
    private final AssetManager assets;
    private final String path;
    private final c format;
    private final org.andengine.opengl.c.f options;
    private final int width, height;

    /** Reads the image size; a missing asset is an IOException. */
    public a_2(org.andengine.opengl.c.e pManager, AssetManager pAssets, String pPath, c pFormat,
            org.andengine.opengl.c.f pOptions) throws IOException {
        manager = pManager;
        assets = pAssets;
        path = pPath;
        format = pFormat;
        options = pOptions;
        final BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = pAssets.open(pPath)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        width = bounds.outWidth;
        height = bounds.outHeight;
    }

    /** Decodes the asset. */
    protected Bitmap a(Bitmap.Config pConfig) throws IOException {
        final BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = pConfig;
        try (InputStream in = assets.open(path)) {
            return BitmapFactory.decodeStream(in, null, decode);
        }
    }

    /** "Uploads": decodes the bitmap. */
    public void a(org.andengine.opengl.util.c pState) throws IOException {
        // The decoded bitmap is discarded and nothing reaches OpenGL, whereas the library's bitmap
        // texture writes the pixels into a GL texture here.
        a(format.a());
    }

    /** Load: uploaded by the manager on the next frame. */
    public void j() { manager.load(this); }

    @Override public void f() { manager.unload(this); }
    @Override public int a() { return width; }
    @Override public int b() { return height; }
    @Override public org.andengine.opengl.c.f h() { return options; }
    @Override public String assetPath() { return path; }
}
