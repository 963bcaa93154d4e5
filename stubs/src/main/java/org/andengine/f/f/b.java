// Stand-in for the engine (no renderer, no GL): math utilities.
package org.andengine.f.f;

public class b {
    /** Random sign, 1 or -1. */
    public static int a() { return Math.random() < 0.5 ? 1 : -1; }

    /** atan2 in radians. */
    public static float a(float pDY, float pDX) { return (float) Math.atan2(pDY, pDX); }

    /** Random float in [min, max). */
    public static float b(float pMin, float pMax) { return pMin + (float) Math.random() * (pMax - pMin); }

    public static float a(float pX1, float pY1, float pX2, float pY2) { return c(pX2 - pX1, pY2 - pY1); }

    public static float c(float pX, float pY) { return (float) Math.hypot(pX, pY); }
}
