// Stand-in for the engine (no renderer, no GL): touch area.
package org.andengine.c.d;

public interface d {
    /** Contains, in scene coordinates. */
    boolean a(float pX, float pY);

    /** Touched, with area-local coordinates. */
    boolean a(org.andengine.d.b.a_2 pEvent, float pX, float pY);
}
