// Stand-in for the engine (no renderer, no GL): particle initializer, applied once at spawn.
package org.andengine.c.b.b;

public interface c {
    void a(org.andengine.c.b.e pParticle);
}
