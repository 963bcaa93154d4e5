package com.mirevex.abracadabra.entity;

import org.andengine.c.b_2;

/**
 * Plays sound once for each modifier end. Starts are ignored, and items that are not b_2
 * throw ClassCastException.
 */
public class ActionCounter implements org.andengine.c.a.i.a_2 {
    private final org.andengine.a.c.a_2 sound;

    @Override public void a(org.andengine.f.g.g pModifier, Object pItem) {
        onEnd(pModifier, (b_2)pItem);
    }

    @Override public void b(org.andengine.f.g.g pModifier, Object pItem) {
        onStart(pModifier, (b_2)pItem);
    }

    public ActionCounter(org.andengine.a.c.a_2 sound) {
        this.sound = sound;
    }

    public void onStart(org.andengine.f.g.g<b_2> pModifier, b_2 pItem) {}
    public void onEnd(org.andengine.f.g.g<b_2> pModifier, b_2 pItem) {
        sound.d();
    }
}
