/*
 * Tracks the selected entity and works out the position and scale to animate toward, keeping the
 * selection flag of SelectableEntity targets in step. select and moveTo both lead into animateTo.
 * When k() is true, animateTo animates position and scale; otherwise it sets them at once and runs
 * a modifier from 0 to baseAlpha. sparkSpawner adds a SparkParticle at the current p(), q()
 * values, and it is attached through RunnableOnEnd to each of those runs.
 */
package com.mirevex.abracadabra.ui;

import com.mirevex.abracadabra.GameResources;
import com.mirevex.abracadabra.entity.RunnableOnEnd;

import org.andengine.c.a.k;
import org.andengine.c.a.q;
import org.andengine.c.f.b_2;

public class MenuLightSpot extends b_2 {
    private final Runnable sparkSpawner;

    private org.andengine.c.b_2 selected;

    private final float baseAlpha = 0.8f;

    public MenuLightSpot(org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(0f, 0f, GameResources.getInstance().gameTextures.getRegion("menuLightSpot"),
                vertexBufferObjectManager);

        sparkSpawner = new Runnable() {
            @Override
            public void run() {
                a(new SparkParticle(p(), q()));
            }
        };

        b(baseAlpha);
        c(false);
    }

    public org.andengine.c.b_2 getSelected() {
        return selected;
    }

    public void select(org.andengine.c.b_2 entity) {
        if (entity != null) {
            final float[] pos = entity.I();
            // The 180 margin is added to the entity's r() and s(), each sum is divided by the
            // matching d() value, and the larger ratio wins: with r() 100, s() 40 and both d()
            // values 140, scale is max(2, 1.57) = 2.
            final float scale = Math.max(
                    (entity.r() + 180f) / d().b(),
                    (entity.s() + 180f) / d().c());

            animateTo(pos[0], pos[1], scale);
        } else {
            deselect();
        }

        // The old entity is unflagged before the new one is flagged, so reselecting the same
        // entity leaves it flagged.
        if (selected != null && selected instanceof SelectableEntity) {
            ((SelectableEntity) selected).setSelected(false);
        }

        if (entity != null && entity instanceof SelectableEntity) {
            ((SelectableEntity) entity).setSelected(true);
        }

        selected = entity;
    }

    public void moveTo(float x, float y, float width) {
        animateTo(x, y, width * 2f / d().b());
    }

    private void animateTo(float x, float y, float scale) {
        H();

        if (k()) {
            // do animation
            a(new k(0.5f, p(), q(), x, y,
                    org.andengine.f.g.a.d.a()));
            a(new q(0.5f, w(), scale,
                    new RunnableOnEnd(sparkSpawner)));
        } else {
            // show immediately
            d(x, y);
            k(scale);
            c(true);
            b(0f);

            a(new org.andengine.c.a.a_2(0.5f, 0, baseAlpha,
                    new RunnableOnEnd(sparkSpawner)));
        }
    }

    public void deselect() {
        if (k()) {
            final org.andengine.c.a.i fadeOut = new org.andengine.c.a.a_2(0.2f, baseAlpha, 0f);
            a(fadeOut);

            fadeOut.a(new RunnableOnEnd(new Runnable() {
                @Override
                public void run() {
                    c(false);
                    H();
                }
            }));
        }
    }
}
