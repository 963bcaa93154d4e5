// Stand-in for the engine (no renderer, no GL): fade in (alpha 0 to 1).
package org.andengine.c.a;

public class g extends a_2 {
    public g(float pDuration, org.andengine.f.g.a.f pEase) {
        super(pDuration, 0, 1, null, pEase);
    }
}
