// Stand-in for the engine (no renderer, no GL): emitter at a random point inside a circle.
package org.andengine.c.b.a;

public class c extends b {
    private final float radius;

    public c(float pCenterX, float pCenterY, float pRadius) {
        super(pCenterX, pCenterY);
        radius = pRadius;
    }

    @Override public void a(float[] pOffset) {
        final double angle = Math.random() * 2 * Math.PI, distance = radius * Math.sqrt(Math.random());
        pOffset[0] = c + (float) (distance * Math.cos(angle));
        pOffset[1] = d + (float) (distance * Math.sin(angle));
    }
}
