// Stand-in for the engine (no renderer, no GL): update handler.
package org.andengine.b.b;

public interface d {
    void a(float pSecondsElapsed);

    void a_();
}
