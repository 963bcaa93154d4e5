// Stand-in for the engine (no renderer, no GL): endless loop of a modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class j extends e {
    private final i modifier;

    public j(i pModifier) {
        modifier = pModifier;
    }

    @Override protected float step(float pSecondsElapsed, b_2 pItem) {
        float left = pSecondsElapsed, used;
        do {
            used = modifier.a(left, pItem);
            left -= used;
            if (modifier.isFinished()) modifier.b();
        } while (left > 0 && used > 0);
        return pSecondsElapsed;
    }

    @Override protected boolean done() { return false; }

    @Override public void b() {
        super.b();
        modifier.b();
    }

    @Override public float d() { return Float.POSITIVE_INFINITY; }
    @Override public i e() { return new j(modifier.e()); }
}
