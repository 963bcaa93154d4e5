// Stand-in for the engine (no renderer, no GL): ShaderProgramManager; keeps the programs it is given.
package org.andengine.opengl.b;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final List<a> programs = new ArrayList<a>();

    public void a(a program) {
        programs.add(program);
    }
}
