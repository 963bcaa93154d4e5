/*
 * Extends library class b.a.b and moves an inner c object around a circle of fixed radius, centred
 * on offsets from the superclass fields c and d. The angle advances on each a(float) update.
 * Offset queries go to that moving object.
 */
package com.mirevex.abracadabra.entity;

public class CircularMotion extends org.andengine.c.b.a.b {
    private final float radius;
    private final float angularSpeed;
    private org.andengine.c.b.a.c center;
    private float angle;

    public CircularMotion(float centralX, float centralY, float centralCircleSize, float radius, float speed) {
        super(centralX, centralY);

        this.radius = radius;
        this.center = new org.andengine.c.b.a.c(0, 0, centralCircleSize / 2f);
        // speed counts turns per second, so a speed of 0.5 gives π radians per second.
        this.angularSpeed = (float)Math.PI * 2 * speed;
        a(0);
    }

    @Override
    public void a(float[] pOffsetRadius) {
        // Answers come from the orbiting object, not from the superclass.
        center.a(pOffsetRadius);
    }

    @Override
    public void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);

        // The angle is never wrapped; cos and sin accept any size.
        angle += (angularSpeed * pSecondsElapsed);
        this.center.a(
            (float)(c + radius * Math.cos(angle)),
            (float)(d + radius * Math.sin(angle)));
    }
}
