// Stand-in for the engine (no renderer, no GL): rotation modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.f.g.a.f;

public class p extends e {
    private final float from, to;

    public p(float pDuration, float pFrom, float pTo, f pEase) {
        this(pDuration, pFrom, pTo, null, pEase);
    }

    public p(float pDuration, float pFrom, float pTo, i.a_2 pListener) {
        this(pDuration, pFrom, pTo, pListener, null);
    }

    private p(float pDuration, float pFrom, float pTo, i.a_2 pListener, f pEase) {
        super(pDuration, pListener, pEase);
        from = pFrom;
        to = pTo;
    }

    @Override protected void apply(b_2 pItem, float pFactor) { pItem.i(from + (to - from) * pFactor); }
    @Override public i e() { return new p(d(), from, to, null, ease()); }
}
