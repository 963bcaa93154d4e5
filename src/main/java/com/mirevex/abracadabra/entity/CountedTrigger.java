/*
 * Counts outstanding modifiers on one target. acquire raises the count and returns one shared
 * listener, whose end callback calls release. When release brings the count to zero and onFinish
 * is set, onFinish is scheduled on the target through EntityUtils.runAfter with zero delay.
 */
package com.mirevex.abracadabra.entity;

import org.andengine.c.b_2;

public class CountedTrigger {
    private final b_2 target;
    private int count;
    /**
     * While this stays null, release only decrements.
     */
    private Runnable onFinish;


    public CountedTrigger(b_2 target) {
        this.target = target;
    }

    private final org.andengine.c.a.i.a_2 listener = new org.andengine.c.a.i.a_2() {
        @Override public void a(org.andengine.f.g.g pModifier, Object pItem) {
            onEnd(pModifier, (b_2)pItem);
        }
        @Override public void b(org.andengine.f.g.g pModifier, Object pItem) {
            onStart(pModifier, (b_2)pItem);
        }
        public void onStart(org.andengine.f.g.g<b_2> pModifier, b_2 pItem) {}
        public void onEnd(org.andengine.f.g.g<b_2> pModifier, b_2 pItem) {
            release();
        }
    };

    private final Runnable releaser = new Runnable() {
        @Override public void run() {
            release();
        }
    };

    /**
     * Every call returns the same listener instance. Each call needs a matching end callback or
     * release call before the count can return to zero.
     */
    public org.andengine.c.a.i.a_2 acquire() {
        count++;
        return listener;
    }

    public void release() {
        count--;

        // The action fires only when the count is exactly zero. Going through runAfter defers it
        // to the target's next update.
        if (onFinish != null && count == 0)
            EntityUtils.runAfter(target, 0, onFinish);
    }

    public void setOnFinish(Runnable pAction) {
        this.onFinish = pAction;
    }
}
