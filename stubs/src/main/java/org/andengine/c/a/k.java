// Stand-in for the engine (no renderer, no GL): move modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.f.g.a.f;

public class k extends e {
    private final float fromX, fromY, toX, toY;

    public k(float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
        this(pDuration, pFromX, pFromY, pToX, pToY, null);
    }

    public k(float pDuration, float pFromX, float pFromY, float pToX, float pToY, f pEase) {
        super(pDuration, null, pEase);
        fromX = pFromX;
        fromY = pFromY;
        toX = pToX;
        toY = pToY;
    }

    @Override protected void apply(b_2 pItem, float pFactor) {
        pItem.d(fromX + (toX - fromX) * pFactor, fromY + (toY - fromY) * pFactor);
    }

    @Override public i e() { return new k(d(), fromX, fromY, toX, toY, ease()); }
}
