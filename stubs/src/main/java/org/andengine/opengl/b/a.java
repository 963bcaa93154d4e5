// Stand-in for the engine (no renderer, no GL): ShaderProgram.
package org.andengine.opengl.b;

public class a {
}
