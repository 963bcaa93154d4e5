// Stand-in for the engine (no renderer, no GL): MusicManager.
package org.andengine.a.b;

public class c {
}
