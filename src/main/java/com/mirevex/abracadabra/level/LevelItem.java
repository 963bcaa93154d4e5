/*
 * Carries one level item's id, position, anchor point, z order and hideable flag, all fixed at
 * construction and read through getters, and findGroup looks an id up in a static table of id
 * pairs.
 */
package com.mirevex.abracadabra.level;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelItem {
    private static final List<List<Integer>> groups = Arrays.asList(
            Arrays.asList(31, 39),
            Arrays.asList(17, 58),
            Arrays.asList(29, 69),
            Arrays.asList(23, 25),
            Arrays.asList(38, 55));

    private int id;
    private float positionX;
    private float positionY;
    private float anchorX;
    private float anchorY;
    private int zOrder;
    private boolean canBeHidden;

    public LevelItem(int id, float positionX, float positionY, float anchorX, float anchorY,
            int zOrder, boolean canBeHidden) {
        this.id = id;
        this.positionX = positionX;
        this.positionY = positionY;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.zOrder = zOrder;
        this.canBeHidden = canBeHidden;
    }

    public int getId() {
        return id;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public int getZOrder() {
        return zOrder;
    }

    public boolean isCanBeHidden() {
        return canBeHidden;
    }

    /**
     * Scans the pairs in order and returns the first that contains id, with id boxed to Integer
     * for the comparison; an id found in no pair gets an empty immutable list, never null. For
     * example, findGroup(58) returns the pair [17, 58].
     */
    public static List<Integer> findGroup(int id) {
        for (final List<Integer> group : groups) {
            if (group.contains(id)) {
                return group;
            }
        }

        return Collections.emptyList();
    }
}
