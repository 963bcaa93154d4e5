/*
 * Implements b.a.d by placing an inner c object along the segment from (x1, y1) to (x2, y2). It
 * uses a cached distance and angle, then delegates a(float[]) to that object. a(float) and a_() do
 * nothing, so no state carries between queries.
 */
package com.mirevex.abracadabra.entity;

public class PathMover implements org.andengine.c.b.a.d {
    private float x1, y1;
    private float x2, y2;
    private float distance, angle;

    private final org.andengine.c.b.a.c positionBuffer;


    public PathMover(float x1, float y1, float x2, float y2, float size) {
        this.x1 = x1; this.y1 = y1;
        this.x2 = x2; this.y2 = y2;
        recalculate();

        // The third value is size / 2 and setEndpoints never changes it.
        this.positionBuffer = new org.andengine.c.b.a.c(x1, y1, size / 2);
    }

    public void setEndpoints(float x1, float y1, float x2, float y2) {
        this.x1 = x1; this.y1 = y1;
        this.x2 = x2; this.y2 = y2;
        recalculate();
    }

    /**
     * Must run after any endpoint change, because a(float[]) reads only the cached values.
     */
    private void recalculate() {
        distance = org.andengine.f.f.b.a(x1, y1, x2, y2);
        angle = org.andengine.f.f.b.a(y2 - y1, x2 - x1);
    }

    @Override
    public void a(float[] pOffsetRadius) {
        // s is drawn fresh from b(0, distance) on each call and moves the point from (x1, y1)
        // along the cached angle.
        final float s = org.andengine.f.f.b.b(0, distance);
        positionBuffer.a(
            (float)(x1 + s * Math.cos(angle)),
            (float)(y1 + s * Math.sin(angle)));

        positionBuffer.a(pOffsetRadius);
    }

    @Override public void a(float t) {}
    @Override public void a_() {}
}
