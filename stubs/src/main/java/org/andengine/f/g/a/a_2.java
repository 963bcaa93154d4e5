// Stand-in for the engine (no renderer, no GL): back-out ease (overshoots, then settles).
package org.andengine.f.g.a;

public class a_2 implements f {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() { return INSTANCE; }

    @Override public float a(float pElapsed, float pDuration) {
        final float t = pElapsed / pDuration - 1;
        return t * t * (2.70158f * t + 1.70158f) + 1;
    }
}
