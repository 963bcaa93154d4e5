// Stand-in for the engine (no renderer, no GL): AudioOptions; sound and music are always available.
package org.andengine.b.c;

public class a_2 {
    public void a(boolean needsSound) {
    }

    public void b(boolean needsMusic) {
    }
}
