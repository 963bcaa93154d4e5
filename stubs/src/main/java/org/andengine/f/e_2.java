// Stand-in for the engine (no renderer, no GL): stream utilities.
package org.andengine.f;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class e_2 {
    /** Reads the stream fully as UTF-8. */
    public static String a(InputStream pIn) throws IOException {
        return new String(pIn.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Closes quietly; null is fine. */
    public static void a(Closeable pCloseable) {
        if (pCloseable == null) return;
        try {
            pCloseable.close();
        } catch (IOException ignored) {
        }
    }
}
