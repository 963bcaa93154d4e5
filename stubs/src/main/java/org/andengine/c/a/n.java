// Stand-in for the engine (no renderer, no GL): parallel modifiers.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class n extends e {
    private final i[] modifiers;

    public n(i... pModifiers) {
        this(null, pModifiers);
    }

    public n(i.a_2 pListener, i... pModifiers) {
        super(0, pListener, null);
        modifiers = pModifiers;
    }

    @Override protected float step(float pSecondsElapsed, b_2 pItem) {
        float used = 0;
        for (i modifier : modifiers) used = Math.max(used, modifier.a(pSecondsElapsed, pItem));
        return used;
    }

    @Override protected boolean done() {
        for (i modifier : modifiers) if (!modifier.isFinished()) return false;
        return true;
    }

    @Override public void b() {
        super.b();
        for (i modifier : modifiers) modifier.b();
    }

    @Override public float d() {
        float duration = 0;
        for (i modifier : modifiers) duration = Math.max(duration, modifier.d());
        return duration;
    }

    @Override public i e() {
        final i[] copies = new i[modifiers.length];
        for (int k = 0; k < copies.length; k++) copies[k] = modifiers[k].e();
        return new n(copies);
    }
}
