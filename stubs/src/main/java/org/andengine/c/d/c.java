// Stand-in for the engine (no renderer, no GL): scene touch listener.
package org.andengine.c.d;

public interface c {
    boolean a(e pScene, org.andengine.d.b.a_2 pEvent);
}
