// Stand-in for the engine (no renderer, no GL): FillResolutionPolicy.
package org.andengine.b.c.a;

public class b {
}
