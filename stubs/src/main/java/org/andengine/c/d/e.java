// Stand-in for the engine (no renderer, no GL): scene with touch routing, touch areas and a background.
package org.andengine.c.d;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.b_2;

public class e extends org.andengine.c.a_2 {
    private final List<d> touchAreas = new CopyOnWriteArrayList<>();
    private c touchListener;
    private org.andengine.c.d.a.c background;
    private boolean backgroundEnabled = true;
    private boolean binding;
    private d boundArea;

    public void a(c pListener) { touchListener = pListener; }
    public void a(org.andengine.c.d.a.c pBackground) { background = pBackground; }
    public void a(boolean pEnabled) { backgroundEnabled = pEnabled; }

    /** Touch area binding on action down. */
    public void b(boolean pEnabled) { binding = pEnabled; }

    public void a(d pArea) { touchAreas.add(pArea); }
    public boolean b(d pArea) { return touchAreas.remove(pArea); }

    @Override public void a(float pSecondsElapsed) {
        if (background != null && backgroundEnabled) background.a(pSecondsElapsed);
        super.a(pSecondsElapsed);
    }

    @Override public void collectDrawList(List<String> out) {
        if (k() && background != null && backgroundEnabled) background.collectDrawList(out);
        super.collectDrawList(out);
    }

    /** Routes an event in scene coordinates: bound area, else touch areas in order, else the listener. */
    public boolean onSceneTouchEvent(org.andengine.d.b.a_2 pEvent) {
        // Unlike the engine's Scene, this stub has no child scene that is offered the event first,
        // so routing starts with the bound area and the touch areas.
        final float x = pEvent.b(), y = pEvent.c();
        boolean handled = false;
        if (pEvent.f()) boundArea = null;
        if (binding && boundArea != null) {
            final d area = boundArea;
            if (pEvent.g() || pEvent.i()) boundArea = null;
            handled = touch(area, pEvent, x, y);
        } else {
            for (d area : touchAreas) {
                if (area.a(x, y) && touch(area, pEvent, x, y)) {
                    if (binding && pEvent.f()) boundArea = area;
                    handled = true;
                    break;
                }
            }
        }
        return handled || touchListener != null && touchListener.a(this, pEvent);
    }

    private static boolean touch(d pArea, org.andengine.d.b.a_2 pEvent, float pX, float pY) {
        final float[] p = { pX, pY };
        if (pArea instanceof b_2) ((b_2) pArea).M().a(p);
        return pArea.a(pEvent, p[0], p[1]);
    }
}
