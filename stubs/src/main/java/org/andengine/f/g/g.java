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

    class a_2 extends RuntimeException {
    }

    /** a on finish, b on start. */
    interface b<T> {
        void a(g<T> pModifier, T pItem);

        void b(g<T> pModifier, T pItem);
    }
}
