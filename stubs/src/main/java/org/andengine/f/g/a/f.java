// Stand-in for the engine (no renderer, no GL): ease function.
package org.andengine.f.g.a;

public interface f {
    /** Factor 0..1 (may overshoot) for the elapsed part of the duration. */
    float a(float pElapsed, float pDuration);
}
