// Stand-in for the engine (no renderer, no GL): endless loop of a modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class j extends e {
    private final i modifier;

    public j(i pModifier) {
        modifier = pModifier;
    }

    @Override protected float step(float pSecondsElapsed, b_2 pItem) {
        return org.andengine.f.g.g.loop(modifier, pSecondsElapsed, pItem);
    }

    @Override protected boolean done() { return false; }

    @Override public void b() {
        super.b();
        modifier.b();
    }

    @Override public float d() { return Float.POSITIVE_INFINITY; }
    @Override public i e() { return new j(modifier.e()); }
}
