// Stand-in for the engine (no renderer, no GL): particle system; particles are children placed by the emitter.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class d<T extends org.andengine.c.b_2> extends org.andengine.c.a_2 {
    private final org.andengine.c.b.a.d emitter;
    private final float rateMin, rateMax;
    private final int maximum;
    private final List<org.andengine.c.b.b.c> initializers = new ArrayList<>();
    private final List<org.andengine.c.b.c.c> modifiers = new ArrayList<>();
    private final List<e> particles = new ArrayList<>();
    private boolean spawning = true;
    private float due;

    protected d(org.andengine.c.b.a.d pEmitter, float pRateMin, float pRateMax, int pMaximum) {
        emitter = pEmitter;
        rateMin = pRateMin;
        rateMax = pRateMax;
        maximum = pMaximum;
    }

    protected abstract T newParticle(float pX, float pY);

    /** Spawning enabled. */
    public void a(boolean pEnabled) { spawning = pEnabled; }

    public org.andengine.c.b.a.d c() { return emitter; }

    public void a(org.andengine.c.b.b.c pInitializer) { initializers.add(pInitializer); }

    public void a(org.andengine.c.b.c.c pModifier) { modifiers.add(pModifier); }

    @Override public void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        emitter.a(pSecondsElapsed);
        for (Iterator<e> it = particles.iterator(); it.hasNext(); ) {
            final e particle = it.next();
            particle.age += pSecondsElapsed;
            if (particle.age >= particle.lifetime) {
                particle.entity.D();
                it.remove();
                continue;
            }
            particle.entity.d(particle.entity.p() + particle.velocityX * pSecondsElapsed,
                    particle.entity.q() + particle.velocityY * pSecondsElapsed);
            for (org.andengine.c.b.c.c modifier : modifiers) modifier.a(particle);
        }
        if (!spawning) {
            // Turning spawning off also drops the fractional backlog here. AndEngine leaves the
            // owed count untouched while spawning is off.
            due = 0;
            return;
        }
        due += pSecondsElapsed * (rateMin + (float) Math.random() * (rateMax - rateMin));
        for (; due >= 1 && particles.size() < maximum; due--) {
            final float[] position = new float[2];
            emitter.a(position);
            final e particle = new e(newParticle(position[0], position[1]));
            for (org.andengine.c.b.b.c initializer : initializers) initializer.a(particle);
            for (org.andengine.c.b.c.c modifier : modifiers) modifier.a(particle);
            particles.add(particle);
            c(particle.entity);
        }
        // Once the maximum blocks spawning, the rest of the backlog is thrown away. AndEngine
        // keeps it owed, so a burst follows as particles expire.
        if (due >= 1) due = 0;
    }
}
