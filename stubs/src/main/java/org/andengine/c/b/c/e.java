// Stand-in for the engine (no renderer, no GL): particle scale modifier.
package org.andengine.c.b.c;

public class e extends c {
    public e(float pFromTime, float pToTime, float pFromScale, float pToScale) {
        super(pFromTime, pToTime, pFromScale, pToScale);
    }

    @Override protected void apply(org.andengine.c.b_2 pEntity, float pValue) { pEntity.k(pValue); }
}
