// Stand-in for the engine (no renderer, no GL): modifier of fixed duration.
package org.andengine.f.g;

public abstract class b_2<T> implements g<T> {
    private final float duration;
    private final g.b<T> listener;
    private float elapsed;
    private boolean started, finished;

    protected b_2(float pDuration, g.b<T> pListener) {
        duration = pDuration;
        listener = pListener;
    }

    /** Called on the first update. */
    protected abstract void a(T pItem);

    protected abstract void b(float pSecondsElapsed, T pItem);

    @Override public float a(float pSecondsElapsed, T pItem) {
        if (finished) return 0;
        if (!started) {
            started = true;
            a(pItem);
            if (listener != null) listener.b(this, pItem);
        }
        final float left = duration - elapsed, used = Math.min(pSecondsElapsed, left);
        elapsed = pSecondsElapsed >= left ? duration : elapsed + used;
        b(used, pItem);
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) listener.a(this, pItem);
        }
        return used;
    }

    @Override public void b() {
        elapsed = 0;
        started = finished = false;
    }

    @Override public float d() { return duration; }
    @Override public boolean isFinished() { return finished; }
}
