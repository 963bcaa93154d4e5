// Stand-in for the engine (no renderer, no GL): modifier interface.
package org.andengine.f.g;

public interface g<T> {
    /** Advances by up to pSecondsElapsed; returns the seconds used. */
    float a(float pSecondsElapsed, T pItem);

    /** Reset. */
    void b();

    float d();

    g<T> f();

    boolean isFinished();

    /** Runs pModifier over pSecondsElapsed, restarting it each time it finishes (the loop modifiers). */
    static <T> float loop(g<T> pModifier, float pSecondsElapsed, T pItem) {
        float left = pSecondsElapsed, used;
        do {
            used = pModifier.a(left, pItem);
            left -= used;
            if (pModifier.isFinished()) pModifier.b();
        } while (left > 0 && used > 0);
        return pSecondsElapsed;
    }

    class a_2 extends RuntimeException {
    }

    /** a on finish, b on start. */
    interface b<T> {
        void a(g<T> pModifier, T pItem);

        void b(g<T> pModifier, T pItem);
    }
}
