// Stand-in for the engine (no renderer, no GL): the render view; hands touches to the scene and lists
// what the screen would show.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RenderView extends View {
    private final org.andengine.b.a_2 engine;

    public RenderView(Context context, org.andengine.b.a_2 engine) {
        super(context);
        this.engine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        org.andengine.c.d.e scene = engine.d();
        // DOWN, UP, MOVE, CANCEL and OUTSIDE are 0 to 4; pointer and hover actions are ignored.
        if (scene != null && action <= MotionEvent.ACTION_OUTSIDE) {
            org.andengine.b.a.a_2 camera = engine.f();
            float x = event.getX() * camera.f() / getWidth();
            float y = camera.g() - event.getY() * camera.g() / getHeight();
            scene.onSceneTouchEvent(new org.andengine.d.b.a_2(action, x, y));
        }
        return true;
    }

    // The visible textured sprites, scene first, then the HUD, in drawing order.
    public List<String> drawList() {
        List<String> out = new ArrayList<String>();
        if (engine.d() != null) {
            engine.d().collectDrawList(out);
        }
        if (engine.f().l() != null) {
            engine.f().l().collectDrawList(out);
        }
        return out;
    }
}
