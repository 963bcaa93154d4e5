// Stand-in for the engine (no renderer, no GL): quadratic ease-out.
package org.andengine.f.g.a;

public class e implements f {
    private static final e INSTANCE = new e();

    public static e a() { return INSTANCE; }

    @Override public float a(float pElapsed, float pDuration) {
        final float t = pElapsed / pDuration;
        return t * (2 - t);
    }
}
