// Stand-in for the engine (no renderer, no GL): skew-y modifier (skew is stored only).
package org.andengine.c.a;

import org.andengine.c.b_2;

public class v extends e {
    private final float from, to;

    public v(float pDuration, float pFrom, float pTo) {
        super(pDuration, null, null);
        from = pFrom;
        to = pTo;
    }

    @Override protected void apply(b_2 pItem, float pFactor) {
        pItem.j(((org.andengine.c.a_2) pItem).getSkewX(), from + (to - from) * pFactor);
    }

    @Override public i e() { return new v(d(), from, to); }
}
