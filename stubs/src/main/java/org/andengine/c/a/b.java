// Stand-in for the engine (no renderer, no GL): delay modifier.
package org.andengine.c.a;

public class b extends e {
    public b(float pDuration) {
        super(pDuration, null, null);
    }

    @Override public i e() { return new org.andengine.c.a.b(d()); }
}
