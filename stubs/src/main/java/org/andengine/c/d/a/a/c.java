// Stand-in for the engine (no renderer, no GL): endless loop of a background modifier.
package org.andengine.c.d.a.a;

public class c implements b {
    private final org.andengine.c.d.a.a.b modifier;

    public c(org.andengine.c.d.a.a.b pModifier) {
        modifier = pModifier;
    }

    @SuppressWarnings("unchecked")
    @Override public float a(float pSecondsElapsed, Object pItem) {
        return org.andengine.f.g.g.loop(modifier, pSecondsElapsed, pItem);
    }

    @Override public void b() { modifier.b(); }
    @Override public float d() { return Float.POSITIVE_INFINITY; }
    @Override public org.andengine.f.g.g f() { return new c((org.andengine.c.d.a.a.b) modifier.f()); }
    @Override public boolean isFinished() { return false; }
}
