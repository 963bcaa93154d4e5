/*
 * Holds a numbered level's items and counts how many of them are flagged hideable. canRemove
 * accepts a target count that lies between the full size and the size left once every hideable
 * item is gone. removeHidden builds a new Level that drops the earliest hideable items in list
 * order, and it passes the reduced hideable count to the private constructor. The item list is
 * stored as given and is not copied.
 */
package com.mirevex.abracadabra.level;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Level {
    private final int number;
    private final List<LevelItem> items;
    private final int hideableCount;

    public Level(int number, List<LevelItem> items) {
        this.number = number;
        this.items = items;

        int hideableCount = 0;

        for (LevelItem item : items) {
            hideableCount += item.isCanBeHidden() ? 1 : 0;
        }

        this.hideableCount = hideableCount;
    }

    private Level(int number, List<LevelItem> items, int hideableCount) {
        this.number = number;
        this.items = items;
        this.hideableCount = hideableCount;
    }

    public List<LevelItem> getItems() {
        return items;
    }

    public boolean canRemove(int remainingItemsCount) {
        return remainingItemsCount <= items.size() && remainingItemsCount >= items.size() -
                hideableCount;
    }

    public Level removeHidden(int remainingItemsCount) {
        assert canRemove(remainingItemsCount);

        // With 10 items of which 3 are hideable, canRemove accepts 7 to 10; removeHidden(8) drops
        // the first two hideable items it meets, leaving a hideable count of 1.
        final int itemsToRemove = items.size() - remainingItemsCount;
        final List<LevelItem> newItems = new ArrayList<LevelItem>(remainingItemsCount);

        int removedCount = 0;

        for (LevelItem item : items) {
            if (item.isCanBeHidden() && removedCount < itemsToRemove) {
                removedCount++;
            } else {
                newItems.add(item);
            }
        }

        assert removedCount == itemsToRemove;

        return new Level(number, newItems, hideableCount - removedCount);
    }

    @Override
    public String toString() {
        final List<String> ids = new ArrayList<String>(items.size());

        for (LevelItem item : items) {
            ids.add(Integer.toString(item.getId()));
        }

        return "Level [" + number + "] {" + TextUtils.join(",", ids) + "}";
    }
}
