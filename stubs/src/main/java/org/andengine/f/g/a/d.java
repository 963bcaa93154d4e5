// Stand-in for the engine (no renderer, no GL): quadratic ease-in-out.
package org.andengine.f.g.a;

public class d implements f {
    private static final d INSTANCE = new d();

    public static d a() { return INSTANCE; }

    @Override public float a(float pElapsed, float pDuration) {
        final float t = pElapsed / pDuration;
        return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
    }
}
