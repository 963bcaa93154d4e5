// Stand-in for the engine (no renderer, no GL): LimitedFPSEngine.
package org.andengine.b;

public class b_2 extends a_2 {
    public b_2(org.andengine.b.c.c options, int framesPerSecond) {
        super(options, 1000 / framesPerSecond);
    }
}
