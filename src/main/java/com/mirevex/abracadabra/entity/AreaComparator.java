/*
 * Orders b_2 items by the product of r() and s(), ascending; any argument that is not a b_2 throws
 * ClassCastException.
 */
package com.mirevex.abracadabra.entity;

import java.util.Comparator;

import org.andengine.c.b_2;

public class AreaComparator implements Comparator {
    @Override public int compare(Object a, Object b) {
        return compareArea((b_2)a, (b_2)b);
    }

    public int compareArea(b_2 a, b_2 b) {
        float area = a.r() * a.s();
        float otherArea = b.r() * b.s();
        // Float.compareTo ranks NaN above every other value and -0.0 below 0.0.
        return Float.valueOf(area).compareTo(otherArea);
    }
}
