/*
 * Loads the bundled levels through LevelLoader with the Robolectric application, then checks the
 * set count and every field of one item. It also checks that a context whose assets come from a
 * fresh AssetManager makes loading fail with a RuntimeException that wraps an IOException.
 */
package com.mirevex.abracadabra.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelLoaderTest {
    @Test public void loadsTheLevelsFile() {
        final List<Level> levels = LevelLoader.loadLevels(RuntimeEnvironment.getApplication());
        assertEquals(12, levels.size());
        // Set 11, item 3 of levels.json.
        final LevelItem item = levels.get(11).getItems().get(3);
        assertEquals(9, item.getId());
        // A delta of 0 asks for exact float equality, which these whole and half values can meet.
        assertEquals(-120f, item.getPositionX(), 0);
        assertEquals(-110f, item.getPositionY(), 0);
        assertEquals(0.5f, item.getAnchorX(), 0);
        assertEquals(0.5f, item.getAnchorY(), 0);
        assertEquals(3, item.getZOrder());
        assertTrue(item.isCanBeHidden());
    }

    @Test public void missingFileFails() {
        // Only getAssets is overridden, so every other call still goes to the application.
        final ContextWrapper noLevels = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        try {
            LevelLoader.loadLevels(noLevels);
            // Reached only if loadLevels returned instead of throwing.
            fail();
        } catch (RuntimeException e) {
            // Message and cause together show that the failed file read is wrapped, rather than
            // some other RuntimeException being thrown.
            assertEquals("Failed to load the levels list", e.getMessage());
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
