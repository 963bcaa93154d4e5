// Stand-in for the engine (no renderer, no GL): GL state, a token only.
package org.andengine.opengl.util;

public class c {
}
