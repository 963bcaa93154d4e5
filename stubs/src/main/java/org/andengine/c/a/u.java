// Stand-in for the engine (no renderer, no GL): skew modifier (skew is stored only).
package org.andengine.c.a;

import org.andengine.c.b_2;

public class u extends e {
    private final float fromX, toX, fromY, toY;

    public u(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        super(pDuration, null, null);
        fromX = pFromX;
        toX = pToX;
        fromY = pFromY;
        toY = pToY;
    }

    @Override protected void apply(b_2 pItem, float pFactor) {
        pItem.j(fromX + (toX - fromX) * pFactor, fromY + (toY - fromY) * pFactor);
    }

    @Override public i e() { return new u(d(), fromX, toX, fromY, toY); }
}
