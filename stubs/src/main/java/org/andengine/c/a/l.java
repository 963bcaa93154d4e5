// Stand-in for the engine (no renderer, no GL): move-x modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.f.g.a.f;

public class l extends e {
    private final float from, to;

    public l(float pDuration, float pFrom, float pTo, f pEase) {
        super(pDuration, null, pEase);
        from = pFrom;
        to = pTo;
    }

    @Override protected void apply(b_2 pItem, float pFactor) { pItem.d(from + (to - from) * pFactor); }
    @Override public i e() { return new l(d(), from, to, ease()); }
}
