// Stand-in for the engine (no renderer, no GL): SoundManager.
package org.andengine.a.c;

public class c {
}
