// Stand-in for the engine (no renderer, no GL): array utilities.
package org.andengine.f.a.a;

public class a_2 {
    /** A random element. */
    public static <T> T a(T[] pArray) {
        return pArray[(int) (Math.random() * pArray.length)];
    }
}
