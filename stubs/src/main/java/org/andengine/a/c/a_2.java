// Stand-in for the engine (no renderer, no GL): Sound; plays nothing, records each play.
package org.andengine.a.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    // Every play of a sound or music, in order: "sound <path>", "music <path> play|pause".
    public static final List<String> PLAYED = Collections.synchronizedList(new ArrayList<String>());

    private final String path;

    a_2(String path) {
        this.path = path;
    }

    public void d() {
        PLAYED.add("sound " + path);
    }
}
