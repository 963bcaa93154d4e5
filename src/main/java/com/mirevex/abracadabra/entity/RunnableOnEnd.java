/*
 * Listener that ignores starts and, on each end, schedules the action on the ended item through
 * EntityUtils.runAfter. A null action does nothing. Items that are not b_2 throw
 * ClassCastException.
 */
package com.mirevex.abracadabra.entity;

import org.andengine.c.b_2;

public class RunnableOnEnd implements org.andengine.c.a.i.a_2 {
    private final Runnable pAction;

    @Override public void a(org.andengine.f.g.g pModifier, Object pItem) {
        onEnd(pModifier, (b_2)pItem);
    }

    @Override public void b(org.andengine.f.g.g pModifier, Object pItem) {
        onStart(pModifier, (b_2)pItem);
    }

    public RunnableOnEnd(Runnable pAction) {
        this.pAction = pAction;
    }

    public void onStart(org.andengine.f.g.g<b_2> pModifier, b_2 pItem) {

    }

    public void onEnd(org.andengine.f.g.g<b_2> pModifier, b_2 pItem) {
        // Zero delay still defers the action to the item's next update, outside this callback.
        if (pAction != null)
            EntityUtils.runAfter(pItem, 0, pAction);
    }
}
