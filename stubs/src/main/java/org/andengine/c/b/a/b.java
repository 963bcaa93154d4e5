// Stand-in for the engine (no renderer, no GL): particle emitter with a centre.
package org.andengine.c.b.a;

public abstract class b implements d {
    protected float c, d;

    public b(float pCenterX, float pCenterY) {
        c = pCenterX;
        d = pCenterY;
    }

    public void a(float pCenterX, float pCenterY) {
        c = pCenterX;
        d = pCenterY;
    }

    @Override public void a(float pSecondsElapsed) {
    }

    @Override public void a_() {
    }
}
