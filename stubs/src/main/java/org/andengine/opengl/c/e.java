// Stand-in for the engine (no renderer, no GL): texture manager; "uploads" loaded textures on the next frame.
package org.andengine.opengl.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class e {
    private final Set<org.andengine.opengl.c.b.a_2> pending = new LinkedHashSet<>();

    public synchronized void load(org.andengine.opengl.c.b.a_2 pTexture) {
        pending.add(pTexture);
    }

    /**
     * Only cancels a load not yet run; unlike the library's manager, textures already uploaded are
     * neither tracked nor freed.
     */
    public synchronized void unload(org.andengine.opengl.c.b.a_2 pTexture) {
        pending.remove(pTexture);
    }

    /** Called by the engine once per frame. */
    public void updateTextures() {
        final List<org.andengine.opengl.c.b.a_2> textures;
        synchronized (this) {
            textures = new ArrayList<>(pending);
            pending.clear();
        }
        for (org.andengine.opengl.c.b.a_2 texture : textures) {
            try {
                texture.a(new org.andengine.opengl.util.c());
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}
