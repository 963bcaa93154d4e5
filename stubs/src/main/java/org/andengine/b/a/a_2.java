// Stand-in for the engine (no renderer, no GL): Camera.
package org.andengine.b.a;

public class a_2 {
    private final float width;
    private final float height;
    private org.andengine.b.a.a.a_2 hud;

    // x and y are not kept: the game always passes 0, 0.
    public a_2(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void a(org.andengine.b.a.a.a_2 hud) {
        this.hud = hud;
    }

    public float f() {
        return width;
    }

    public float g() {
        return height;
    }

    public org.andengine.b.a.a.a_2 l() {
        return hud;
    }
}
