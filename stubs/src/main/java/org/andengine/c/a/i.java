// Stand-in for the engine (no renderer, no GL): entity modifier interface and its listener.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.f.g.g;

public interface i extends g<b_2> {
    /** Deep copy, without listeners. */
    i e();

    void a(a_2 pListener);

    /**
     * a on finish, b on start. The engine calls the typed forms; each forwards to the raw one, so
     * implementors override either form.
     */
    interface a_2 {
        default void a(g pModifier, Object pItem) {}

        default void a(g<b_2> pModifier, b_2 pItem) { a((g) pModifier, (Object) pItem); }

        default void b(g pModifier, Object pItem) {}

        default void b(g<b_2> pModifier, b_2 pItem) { b((g) pModifier, (Object) pItem); }
    }
}
