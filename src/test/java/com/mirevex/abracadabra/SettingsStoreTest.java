/*
 * Checks SettingsStore's defaults, and that values set through one instance are read back by a new
 * one. Before each test a Robolectric activity is placed in the GameResources instance, and after
 * each test it is removed.
 */
package com.mirevex.abracadabra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    /**
     * Set before any SettingsStore is made, since every test builds its stores with no arguments.
     */
    @Before public void setActivity() {
        GameResources.getInstance().activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After public void clearActivity() {
        // The object from getInstance can outlive this test, so the field is reset to null rather
        // than left for the next one.
        GameResources.getInstance().activity = null;
    }

    @Test public void defaults() {
        final SettingsStore store = new SettingsStore();
        assertTrue(store.isMusicEnabled());
        assertTrue(store.isFirstGame());
        assertFalse(store.areFreeLevelsCompleted());
    }

    @Test public void settersAreReadBack() {
        // Each setter goes through its own short-lived instance, so the reads on a third instance
        // must come from what was stored, not from the fields of the object that set them.
        new SettingsStore().setFirstGame(false);
        new SettingsStore().setFreeLevelsCompleted(true);
        final SettingsStore store = new SettingsStore();
        assertFalse(store.isFirstGame());
        assertTrue(store.areFreeLevelsCompleted());
    }
}
