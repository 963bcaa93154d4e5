// Stand-in for the engine (no renderer, no GL): vertex buffer object manager, a token only.
package org.andengine.opengl.d;

public class e {
}
