/*
 * Adapter over library modifier b_2 that casts each item to d.a.c. It forwards initialization to
 * onInitializeShape and updates to onUpdateShape, both empty until a subclass overrides them.
 */
package com.mirevex.abracadabra.entity;

import org.andengine.f.g.b_2;

public class ShapeModifier extends b_2 implements org.andengine.c.d.a.a.b {
    @Override protected void a(Object pItem) {
        onInitializeShape((org.andengine.c.d.a.c)pItem);
    }
    @Override protected void b(float pSecondsElapsed, Object pItem) {
        onUpdateShape(pSecondsElapsed, (org.andengine.c.d.a.c)pItem);
    }
    /**
     * Delegates to getItemModifier, which throws g.a_2 unless overridden.
     */
    @Override public org.andengine.f.g.g f() {return getItemModifier();}

    public ShapeModifier(final float pDuration) {
        // The listener is null here.
        this(pDuration, null);
    }
    public ShapeModifier(final float pDuration, final org.andengine.f.g.g.b pShapeModifierListener) {
        super(pDuration, pShapeModifierListener);
    }


    protected void onUpdateShape(final float pSecondsElapsed, final org.andengine.c.d.a.c pShape) { }
    protected void onInitializeShape(final org.andengine.c.d.a.c pShape) { }

    public org.andengine.c.d.a.a.b getItemModifier() {
        throw new org.andengine.f.g.g.a_2();
    }
}
