// Stand-in for the engine (no renderer, no GL): sequence of background modifiers.
package org.andengine.c.d.a.a;

public class d implements b {
    private final org.andengine.c.d.a.a.b[] modifiers;
    private int index;

    public d(org.andengine.c.d.a.a.b... pModifiers) {
        modifiers = pModifiers;
    }

    @Override public float a(float pSecondsElapsed, Object pItem) {
        float left = pSecondsElapsed;
        while (index < modifiers.length) {
            left -= modifiers[index].a(left, pItem);
            if (!modifiers[index].isFinished()) break;
            index++;
        }
        return pSecondsElapsed - left;
    }

    @Override public void b() {
        index = 0;
        for (org.andengine.c.d.a.a.b modifier : modifiers) modifier.b();
    }

    @Override public float d() {
        float duration = 0;
        for (org.andengine.c.d.a.a.b modifier : modifiers) duration += modifier.d();
        return duration;
    }

    @Override public org.andengine.f.g.g f() {
        final org.andengine.c.d.a.a.b[] copies = new org.andengine.c.d.a.a.b[modifiers.length];
        for (int k = 0; k < copies.length; k++) copies[k] = (org.andengine.c.d.a.a.b) modifiers[k].f();
        return new d(copies);
    }

    @Override public boolean isFinished() { return index == modifiers.length; }
}
