// Stand-in for the engine (no renderer, no GL): SoundFactory.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public class b {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    // Opens the asset only to check that it is there: a missing file is an IOException.
    public static a_2 a(c manager, Context context, String name) throws IOException {
        String path = basePath + name;
        context.getAssets().open(path).close();
        return new a_2(path);
    }
}
