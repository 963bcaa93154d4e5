// Stand-in for the engine (no renderer, no GL): fade out (alpha 1 to 0).
package org.andengine.c.a;

public class h extends a_2 {
    public h(float pDuration) {
        this(pDuration, null);
    }

    public h(float pDuration, org.andengine.f.g.a.f pEase) {
        super(pDuration, 1, 0, null, pEase);
    }
}
