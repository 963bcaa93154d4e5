/*
 * Builds one Level from five items, three of them hideable, and checks which counts canRemove
 * accepts and which items removeHidden keeps.
 */
package com.mirevex.abracadabra.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LevelTest {
    /** Items 1..5; 1, 3 and 4 can be hidden. */
    private final Level level = new Level(0, items(true, false, true, true, false));

    /**
     * Ids run from 1 in argument order, and only the hideable flag differs per item in a way these
     * tests look at.
     */
    private static List<LevelItem> items(boolean... hideable) {
        final List<LevelItem> items = new ArrayList<LevelItem>();
        for (int i = 0; i < hideable.length; i++) {
            items.add(new LevelItem(i + 1, 0, 0, 0.5f, 0.5f, i, hideable[i]));
        }
        return items;
    }

    @Test public void canRemoveAcceptsTotalMinusHideableToTotal() {
        // Five items with three hideable give an accepted range of 5 − 3 = 2 up to 5; 1 and 6 are
        // the values just outside it.
        assertFalse(level.canRemove(1));
        assertTrue(level.canRemove(2));
        assertTrue(level.canRemove(5));
        assertFalse(level.canRemove(6));
    }

    @Test public void removeHiddenDropsTheFirstHideableItemsAndLowersTheCount() {
        // The expected ids fit keeping 3 of 5 items by dropping 5 − 3 = 2 hideable ones in list
        // order (ids 1 and 3). That leaves only id 4 hideable, so the new range is 3 − 1 = 2 to 3.
        final Level left = level.removeHidden(3);
        final List<Integer> ids = new ArrayList<Integer>();
        for (LevelItem item : left.getItems()) {
            ids.add(item.getId());
        }
        assertEquals(List.of(2, 4, 5), ids);
        assertTrue(left.canRemove(2));
        assertFalse(left.canRemove(1));
    }
}
