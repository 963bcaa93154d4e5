// Stand-in for the engine (no renderer, no GL): sequence of modifiers; leftover time carries into the next.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class r extends e {
    private final i[] modifiers;
    private int index;

    public r(i... pModifiers) {
        this(null, pModifiers);
    }

    public r(i.a_2 pListener, i... pModifiers) {
        super(0, pListener, null);
        modifiers = pModifiers;
    }

    @Override protected float step(float pSecondsElapsed, b_2 pItem) {
        float left = pSecondsElapsed;
        while (index < modifiers.length) {
            left -= modifiers[index].a(left, pItem);
            if (!modifiers[index].isFinished()) break;
            index++;
        }
        return pSecondsElapsed - left;
    }

    @Override protected boolean done() { return index == modifiers.length; }

    @Override public void b() {
        super.b();
        index = 0;
        for (i modifier : modifiers) modifier.b();
    }

    @Override public float d() {
        float duration = 0;
        for (i modifier : modifiers) duration += modifier.d();
        return duration;
    }

    @Override public i e() {
        final i[] copies = new i[modifiers.length];
        for (int k = 0; k < copies.length; k++) copies[k] = modifiers[k].e();
        return new r(copies);
    }
}
