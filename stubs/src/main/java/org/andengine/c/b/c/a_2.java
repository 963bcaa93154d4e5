// Stand-in for the engine (no renderer, no GL): particle alpha modifier.
package org.andengine.c.b.c;

public class a_2 extends c {
    public a_2(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
        super(pFromTime, pToTime, pFromAlpha, pToAlpha);
    }

    @Override protected void apply(org.andengine.c.b_2 pEntity, float pValue) { pEntity.b(pValue); }
}
