// Stand-in for the engine (no renderer, no GL): one particle (an entity with velocity and lifetime).
package org.andengine.c.b;

public class e {
    public final org.andengine.c.b_2 entity;
    public float velocityX, velocityY, age, lifetime = Float.POSITIVE_INFINITY;

    e(org.andengine.c.b_2 pEntity) {
        entity = pEntity;
    }
}
