// Stand-in for the engine (no renderer, no GL): ScreenOrientation.
package org.andengine.b.c;

public enum f {
    PORTRAIT_SENSOR
}
