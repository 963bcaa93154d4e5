// Stand-in for the engine (no renderer, no GL): rotate-by modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class o extends e {
    private final float delta;
    private float applied;

    public o(float pDuration, float pDelta) {
        super(pDuration, null, null);
        delta = pDelta;
    }

    @Override protected void apply(b_2 pItem, float pFactor) {
        pItem.i(pItem.v() + delta * (pFactor - applied));
        applied = pFactor;
    }

    @Override public void b() {
        super.b();
        applied = 0;
    }

    @Override public i e() { return new o(d(), delta); }
}
