// Stand-in for the engine (no renderer, no GL): scale modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.f.g.a.f;

public class q extends e {
    private final float fromX, toX, fromY, toY;

    public q(float pDuration, float pFrom, float pTo) {
        this(pDuration, pFrom, pTo, pFrom, pTo, null, null);
    }

    public q(float pDuration, float pFrom, float pTo, i.a_2 pListener) {
        this(pDuration, pFrom, pTo, pFrom, pTo, pListener, null);
    }

    public q(float pDuration, float pFrom, float pTo, f pEase) {
        this(pDuration, pFrom, pTo, pFrom, pTo, null, pEase);
    }

    public q(float pDuration, float pFromX, float pToX, float pFromY, float pToY, f pEase) {
        this(pDuration, pFromX, pToX, pFromY, pToY, null, pEase);
    }

    private q(float pDuration, float pFromX, float pToX, float pFromY, float pToY, i.a_2 pListener, f pEase) {
        super(pDuration, pListener, pEase);
        fromX = pFromX;
        toX = pToX;
        fromY = pFromY;
        toY = pToY;
    }

    @Override protected void apply(b_2 pItem, float pFactor) {
        pItem.h(fromX + (toX - fromX) * pFactor, fromY + (toY - fromY) * pFactor);
    }

    @Override public i e() { return new q(d(), fromX, toX, fromY, toY, null, ease()); }
}
