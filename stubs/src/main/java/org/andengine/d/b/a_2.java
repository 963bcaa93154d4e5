// Stand-in for the engine (no renderer, no GL): touch event in scene coordinates.
package org.andengine.d.b;

import android.view.MotionEvent;

public class a_2 {
    private final int action;
    private final float x, y;

    /** action: MotionEvent.ACTION_DOWN, _MOVE, _UP, _CANCEL or _OUTSIDE. */
    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public float b() { return x; }
    public float c() { return y; }
    public boolean f() { return action == MotionEvent.ACTION_DOWN; }
    public boolean g() { return action == MotionEvent.ACTION_UP; }
    public boolean h() { return action == MotionEvent.ACTION_MOVE; }
    public boolean i() { return action == MotionEvent.ACTION_CANCEL; }
    public boolean j() { return action == MotionEvent.ACTION_OUTSIDE; }
}
