// Stand-in for the engine (no renderer, no GL): background colour fade.
package org.andengine.c.d.a.a;

import org.andengine.f.g.a.f;

public class a_2 extends org.andengine.f.g.b_2 implements b {
    private final org.andengine.f.a.b.a_2 from, to;
    private final f ease;
    private float elapsed;

    public a_2(float pDuration, org.andengine.f.a.b.a_2 pFrom, org.andengine.f.a.b.a_2 pTo, f pEase) {
        super(pDuration, null);
        from = pFrom;
        to = pTo;
        ease = pEase;
    }

    @Override protected void a(Object pItem) { elapsed = 0; }

    @Override protected void b(float pSecondsElapsed, Object pItem) {
        elapsed += pSecondsElapsed;
        final float k = d() <= 0 ? 1 : ease.a(Math.min(elapsed, d()), d());
        ((org.andengine.c.d.a.c) pItem).setColor(from.a() + (to.a() - from.a()) * k,
                from.b() + (to.b() - from.b()) * k, from.c() + (to.c() - from.c()) * k);
    }

    @Override public org.andengine.f.g.g f() { return new org.andengine.c.d.a.a.a_2(d(), from, to, ease); }
}
