// Stand-in for the engine (no renderer, no GL): alpha modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.f.g.a.f;

public class a_2 extends e {
    private final float from, to;

    public a_2(float pDuration, float pFrom, float pTo) {
        this(pDuration, pFrom, pTo, null, null);
    }

    public a_2(float pDuration, float pFrom, float pTo, i.a_2 pListener) {
        this(pDuration, pFrom, pTo, pListener, null);
    }

    protected a_2(float pDuration, float pFrom, float pTo, i.a_2 pListener, f pEase) {
        super(pDuration, pListener, pEase);
        from = pFrom;
        to = pTo;
    }

    @Override protected void apply(b_2 pItem, float pFactor) { pItem.b(from + (to - from) * pFactor); }
    @Override public i e() { return new org.andengine.c.a.a_2(d(), from, to, null, ease()); }
}
