package com.mirevex.abracadabra.entity;

import java.util.Collection;

import org.andengine.c.a.r;
import org.andengine.c.b_2;

/**
 * Static helpers for b_2 entities: reparenting, disposal, applying one modifier to many entities
 * with optional staggering, and running a Runnable from a self-removing update handler.
 */
public class EntityUtils {
    public static void transferTo(b_2 entity, b_2 other) {
        // m is built before entity.D() and other.c(entity) run, so it reflects state from before
        // those calls. The p()/q() values are then mapped through it and written back with d().
        org.andengine.f.a.g.a_2 m = entity.m().L();
        m.b(other.m().M());
        entity.D();
        other.c(entity);

        float[] coords = new float[] { entity.p(), entity.q() };
        m.a(coords);
        entity.d(coords[0], coords[1]);
    }

    public static void disposeAll(Collection<? extends b_2> sprites) {
        for (b_2 sprite : sprites) sprite.D();
    }

    public static void applyModifier(Collection<? extends b_2> sprites, org.andengine.c.a.i pModifier) {
        //apply same modifier to all of the supplied sprites
        applyStaggered(sprites, pModifier, 0);
    }

    public static void applyStaggered(Collection<? extends b_2> sprites, org.andengine.c.a.i pModifier, float byDelay) {
        int i = 0;

        for (b_2 sprite : sprites) {
            // The first entity gets pModifier itself; each later one gets the result of
            // pModifier.e().
            org.andengine.c.a.i pItemModifier = i == 0 ? pModifier : pModifier.e();

            // With byDelay 0.5, the third entity (i = 2) is wrapped with b(1.0) ahead of its
            // modifier, and the first with b(0). A zero or negative byDelay skips wrapping.
            if (byDelay > 0)
                pItemModifier = new r(new org.andengine.c.a.b(i * byDelay), pItemModifier);

            ++i;
            sprite.a(pItemModifier);
        }
    }

    public static org.andengine.b.b.d runAfter(final b_2 entity, final float delay, final Runnable action) {
        // The handler sums each a(f) value and, once the sum reaches delay, runs the action and
        // unregisters itself via entity.b(this). A delay of 0 therefore fires on the first update.
        // a_() sets the sum back to zero.
        org.andengine.b.b.d timer = new org.andengine.b.b.d() {
            private float elapsed = 0;

            @Override
            public void a(float f) {
                elapsed += f;
                if (elapsed >= delay) {
                    action.run();
                    entity.b(this);
                }
            }

            @Override
            public void a_() {
                elapsed = 0;
            }
        };

        entity.a(timer);
        return timer;
    }
}
