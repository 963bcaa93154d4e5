// Stand-in for the engine (no renderer, no GL): lifetime initializer.
package org.andengine.c.b.b;

public class d implements c {
    private final float lifetime;

    public d(float pLifetime) {
        lifetime = pLifetime;
    }

    @Override public void a(org.andengine.c.b.e pParticle) { pParticle.lifetime = lifetime; }
}
