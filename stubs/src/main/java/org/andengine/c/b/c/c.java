// Stand-in for the engine (no renderer, no GL): particle modifier over a window of the particle's age.
package org.andengine.c.b.c;

public abstract class c {
    private final float fromTime, toTime, fromValue, toValue;

    protected c(float pFromTime, float pToTime, float pFromValue, float pToValue) {
        fromTime = pFromTime;
        toTime = pToTime;
        fromValue = pFromValue;
        toValue = pToValue;
    }

    /** Applied at spawn and every frame. */
    public void a(org.andengine.c.b.e pParticle) {
        // The factor is clamped to 0..1 and the value is applied on every call. AndEngine sets the
        // value only while the age lies inside the window.
        final float k = Math.max(0, Math.min(1, (pParticle.age - fromTime) / (toTime - fromTime)));
        apply(pParticle.entity, fromValue + (toValue - fromValue) * k);
    }

    protected abstract void apply(org.andengine.c.b_2 pEntity, float pValue);
}
