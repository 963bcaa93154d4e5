// Stand-in for the engine (no renderer, no GL): quadratic ease-in.
package org.andengine.f.g.a;

public class c implements f {
    private static final c INSTANCE = new c();

    public static c a() { return INSTANCE; }

    @Override public float a(float pElapsed, float pDuration) {
        final float t = pElapsed / pDuration;
        return t * t;
    }
}
