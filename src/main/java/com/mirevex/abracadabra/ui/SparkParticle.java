/*
 * Moves an entity in endless legs around a fixed origin, with a velocity of magnitude 20.
 * chooseNextTarget turns the old target into the leg's start, picks a new offset, and sets the
 * duration and velocity. a() adds up elapsed time and starts a new leg once the current one runs
 * out. It then passes the eased point to the entity's d(). b() resets to the origin, and e() and
 * f() return a fresh copy that keeps only the origin.
 */
package com.mirevex.abracadabra.ui;

import org.andengine.c.a.i;
import org.andengine.c.b_2;

public class SparkParticle extends org.andengine.c.a.e {
    private final static org.andengine.f.g.a.f easing = org.andengine.f.g.a.d.a();

    private final float originX;
    private final float originY;

    private float duration = -1f;
    private float velocityX;
    private float velocityY;

    private float lastX;
    private float lastY;
    private float targetX;
    private float targetY;

    private float elapsed;

    @Override
    public i e() {
        return copy();
    }

    @Override
    public org.andengine.f.g.g f() {
        return copy();
    }

    public SparkParticle(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void chooseNextTarget() {
        lastX = targetX;
        lastY = targetY;

        targetX = org.andengine.f.f.b.b(-5f, 5f) * 4f;
        targetY = org.andengine.f.f.b.b(-2f, 2f) * 10f;

        duration = org.andengine.f.f.b.a(lastX, lastY, targetX, targetY) / 20f;
        elapsed = 0;

        // calculate velocity vector
        final double alpha = Math.atan2(targetY - lastY, targetX - lastX);

        // Velocity is 20 along the angle to the target; going from (0, 0) to (20, 0), the angle is
        // 0 and the velocity is (20, 0).
        velocityX = (float) (20d * Math.cos(alpha));
        velocityY = (float) (20d * Math.sin(alpha));

        assert Math.signum(velocityX) == Math.signum(targetX - lastX);
        assert Math.signum(velocityY) == Math.signum(targetY - lastY);
        assert Math.round(org.andengine.f.f.b.c(velocityX, velocityY)) == 20f;
    }

    @Override
    public float a(float secondsElapsed, b_2 entity) {
        elapsed += secondsElapsed;

        if (elapsed > duration) {
            this.chooseNextTarget();
        }

        final float factor = easing.a(elapsed, duration);
        final float x = originX + lastX + velocityX * elapsed * factor;
        final float y = originY + lastY;

        entity.d(x, y + velocityY * elapsed * factor);

        return secondsElapsed;
    }

    @Override
    public void b() {
        // With duration -1, the next a() call always starts a fresh leg from the origin.
        duration = -1f;
        targetY = 0f;
        targetX = 0f;

        lastY = 0f;
        lastX = 0f;
    }

    public SparkParticle copy() {
        return new SparkParticle(originX, originY);
    }

    @Override
    public float d() {
        return Float.MAX_VALUE;
    }
}
