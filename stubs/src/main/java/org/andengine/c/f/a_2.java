// Stand-in for the engine (no renderer, no GL): button sprite; tile 0 normal, tile 1 pressed.
package org.andengine.c.f;

public class a_2 extends c {
    private a_3 listener;

    public a_2(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVBOM) {
        super(pX, pY, pRegion, pVBOM);
    }

    /** Enabled. */
    public boolean c() { return true; }

    public void a(a_3 pListener) { listener = pListener; }

    @Override public boolean a(org.andengine.d.b.a_2 pEvent, float pX, float pY) {
        if (pEvent.f()) {
            a(1);
        } else if (pEvent.g()) {
            a(0);
            // c() is fixed true here, so every release clicks. AndEngine's button can be disabled,
            // and then it ignores touches.
            if (c() && listener != null) listener.a(this, pX, pY);
        } else if (pEvent.i() || pEvent.j()) {
            a(0);
        }
        return true;
    }

    public interface a_3 {
        void a(a_2 pButton, float pX, float pY);
    }
}
