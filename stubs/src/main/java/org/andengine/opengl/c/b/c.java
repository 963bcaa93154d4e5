// Stand-in for the engine (no renderer, no GL): bitmap texture format.
package org.andengine.opengl.c.b;

import android.graphics.Bitmap;

public enum c {
    RGBA_8888;

    public Bitmap.Config a() { return Bitmap.Config.ARGB_8888; }
}
