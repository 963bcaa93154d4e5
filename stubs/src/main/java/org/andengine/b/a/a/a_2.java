// Stand-in for the engine (no renderer, no GL): HUD, a scene the engine updates after the scene.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.d.e {
}
