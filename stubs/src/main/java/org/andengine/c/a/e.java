// Stand-in for the engine (no renderer, no GL): entity modifier base (duration, easing, listeners).
package org.andengine.c.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.b_2;
import org.andengine.f.g.a.f;

public abstract class e implements i {
    private final List<i.a_2> listeners = new CopyOnWriteArrayList<>();
    private float duration, elapsed;
    private f ease;
    private boolean started, finished;

    protected e() {
    }

    protected e(float pDuration, i.a_2 pListener, f pEase) {
        duration = pDuration;
        ease = pEase;
        if (pListener != null) listeners.add(pListener);
    }

    @Override public float a(float pSecondsElapsed, b_2 pItem) {
        if (finished) return 0;
        if (!started) {
            started = true;
            for (i.a_2 listener : listeners) listener.b(this, pItem);
        }
        final float used = step(pSecondsElapsed, pItem);
        if (done()) {
            finished = true;
            for (i.a_2 listener : listeners) listener.a(this, pItem);
        }
        return used;
    }

    /** Advances the own time and applies the eased 0..1 factor; returns the seconds used. */
    protected float step(float pSecondsElapsed, b_2 pItem) {
        final float left = duration - elapsed, used = Math.min(pSecondsElapsed, left);
        elapsed = pSecondsElapsed >= left ? duration : elapsed + used;
        apply(pItem, duration <= 0 ? 1 : ease == null ? elapsed / duration : ease.a(elapsed, duration));
        return used;
    }

    protected boolean done() { return elapsed >= duration; }

    protected f ease() { return ease; }

    protected void apply(b_2 pItem, float pFactor) {}

    @Override public void b() {
        elapsed = 0;
        started = finished = false;
    }

    @Override public float d() { return duration; }
    @Override public boolean isFinished() { return finished; }
    @Override public void a(i.a_2 pListener) { listeners.add(pListener); }
    @Override public org.andengine.f.g.g<b_2> f() { return e(); }
}
