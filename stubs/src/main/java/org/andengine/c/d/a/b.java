// Stand-in for the engine (no renderer, no GL): background that shows one entity.
package org.andengine.c.d.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b implements c {
    protected org.andengine.c.a_2 a;
    private float red, green, blue;
    private final List<org.andengine.c.d.a.a.b> modifiers = new CopyOnWriteArrayList<>();

    public b(float pRed, float pGreen, float pBlue, org.andengine.c.a_2 pEntity) {
        setColor(pRed, pGreen, pBlue);
        a = pEntity;
    }

    public void a(org.andengine.c.d.a.a.b pModifier) { modifiers.add(pModifier); }

    /** Runs the background modifiers only; the entity is not updated here. */
    @Override public void a(float pSecondsElapsed) {
        for (org.andengine.c.d.a.a.b modifier : modifiers) {
            modifier.a(pSecondsElapsed, this);
            if (modifier.isFinished()) modifiers.remove(modifier);
        }
    }

    @Override public void a_() {
    }

    @Override public void setColor(float pRed, float pGreen, float pBlue) {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }

    /**
     * The stored colour never appears in the draw list, while AndEngine clears the screen with it
     * before drawing the entity.
     */
    @Override public void collectDrawList(List<String> out) { a.collectDrawList(out); }
}
