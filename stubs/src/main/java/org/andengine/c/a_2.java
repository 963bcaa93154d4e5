// Stand-in for the engine (no renderer, no GL): entity with a real 2D transform, children, handlers and modifiers.
package org.andengine.c;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.a.i;

public class a_2 implements b_2 {
    private float x, y, width, height;
    private float anchorX = 0.5f, anchorY = 0.5f;
    private float scaleX = 1, scaleY = 1, scaleCenterX = 0.5f, scaleCenterY = 0.5f;
    private float rotation, rotationCenterX = 0.5f, rotationCenterY = 0.5f;
    private float skewX, skewY, skewCenterX = 0.5f, skewCenterY = 0.5f;
    private float alpha = 1, red = 1, green = 1, blue = 1;
    private boolean visible = true;
    private int tag, zIndex;
    private a_2 parent;
    private final List<a_2> children = new CopyOnWriteArrayList<>();
    private final List<org.andengine.b.b.d> handlers = new CopyOnWriteArrayList<>();
    private final List<i> modifiers = new CopyOnWriteArrayList<>();

    public a_2() {
    }

    public a_2(float pX, float pY, float pWidth, float pHeight) {
        x = pX;
        y = pY;
        width = pWidth;
        height = pHeight;
    }

    /** Update handlers, then modifiers (finished ones dropped), then children. */
    @Override public void a(float pSecondsElapsed) {
        // Handlers run before modifiers here. AndEngine's Entity updates its entity modifiers
        // first and its update handlers after, so in this stub a handler reads a value from before
        // this frame's modifier step.
        for (org.andengine.b.b.d handler : handlers) handler.a(pSecondsElapsed);
        for (i modifier : modifiers) {
            modifier.a(pSecondsElapsed, this);
            if (modifier.isFinished()) modifiers.remove(modifier);
        }
        for (a_2 child : children) child.a(pSecondsElapsed);
    }

    @Override public void a_() {
    }

    @Override public boolean a(float pSceneX, float pSceneY) {
        final float[] p = { pSceneX, pSceneY };
        M().a(p);
        return p[0] >= 0 && p[0] <= width && p[1] >= 0 && p[1] <= height;
    }

    @Override public boolean a(org.andengine.d.b.a_2 pEvent, float pX, float pY) {
        return false;
    }

    @Override public void a(i pModifier) { modifiers.add(pModifier); }
    @Override public void a(org.andengine.b.b.d pHandler) { handlers.add(pHandler); }
    @Override public boolean b(org.andengine.b.b.d pHandler) { return handlers.remove(pHandler); }

    @Override public void a(org.andengine.f.a.b.a_2 pColor) {
        red = pColor.a();
        green = pColor.b();
        blue = pColor.c();
    }

    @Override public void b(float pAlpha) { alpha = pAlpha; }
    @Override public void b(float pAnchorX, float pAnchorY) { anchorX = pAnchorX; anchorY = pAnchorY; }
    @Override public void c(boolean pVisible) { visible = pVisible; }

    /**
     * There is no check that the child is unattached. A child that already has a parent is
     * re-pointed here and also stays in its old parent's list, whereas AndEngine throws
     * IllegalStateException.
     */
    @Override public void c(b_2 pChild) {
        ((a_2) pChild).parent = this;
        children.add((a_2) pChild);
    }

    @Override public boolean d(b_2 pChild) {
        if (!children.remove(pChild)) return false;
        ((a_2) pChild).parent = null;
        return true;
    }

    @Override public void d(float pX) { x = pX; }
    @Override public void d(int pTag) { tag = pTag; }
    @Override public void d(float pX, float pY) { x = pX; y = pY; }
    @Override public void e(float pY) { y = pY; }
    @Override public void e(int pZIndex) { zIndex = pZIndex; }
    @Override public void e(float pWidth, float pHeight) { width = pWidth; height = pHeight; }

    @Override public b_2 f(int pTag) {
        for (a_2 child : children) if (child.tag == pTag) return child;
        return null;
    }

    @Override public void f(float pWidth) { width = pWidth; }
    @Override public void g(float pX, float pY) { rotationCenterX = pX; rotationCenterY = pY; }
    @Override public void h(float pScaleX, float pScaleY) { scaleX = pScaleX; scaleY = pScaleY; }
    @Override public void i(float pRotation) { rotation = pRotation; }
    @Override public void j(float pSkewX, float pSkewY) { skewX = pSkewX; skewY = pSkewY; }
    @Override public boolean k() { return visible; }
    @Override public void k(float pScale) { scaleX = scaleY = pScale; }
    @Override public void k(float pX, float pY) { skewCenterX = pX; skewCenterY = pY; }
    @Override public b_2 m() { return parent; }
    @Override public int n() { return tag; }
    @Override public void o(float pAnchorX) { anchorX = pAnchorX; }
    @Override public float p() { return x; }
    @Override public float q() { return y; }
    @Override public float r() { return width; }
    @Override public float s() { return height; }
    @Override public float t() { return anchorX; }
    @Override public float u() { return anchorY; }
    @Override public float v() { return rotation; }
    @Override public float w() { return scaleX; }

    public float getSkewX() { return skewX; }

    @Override public boolean D() { return parent != null && parent.d(this); }

    @Override public void E() {
        for (a_2 child : children) d(child);
    }

    /** Stable sort by z-index. */
    @Override public void F() {
        children.sort(Comparator.comparingInt(child -> child.zIndex));
    }

    @Override public void H() { modifiers.clear(); }

    @Override public float[] I() {
        final float[] p = { width / 2, height / 2 };
        L().a(p);
        return p;
    }

    /** Scale and rotate around their centres, then put the anchor at the position. Skew is stored only. */
    private org.andengine.f.a.g.a_2 localToParent() {
        final float sx = scaleCenterX * width, sy = scaleCenterY * height;
        final float rx = rotationCenterX * width, ry = rotationCenterY * height;
        return new org.andengine.f.a.g.a_2()
                .translate(-sx, -sy).scale(scaleX, scaleY).translate(sx, sy)
                .translate(-rx, -ry).rotate(rotation).translate(rx, ry)
                .translate(x - anchorX * width, y - anchorY * height);
    }

    @Override public org.andengine.f.a.g.a_2 L() {
        final org.andengine.f.a.g.a_2 t = localToParent();
        return parent == null ? t : t.b(parent.L());
    }

    @Override public org.andengine.f.a.g.a_2 M() { return L().invert(); }

    /** The asset shown by this entity, or null when it draws nothing itself. */
    protected String drawName() {
        return null;
    }

    @Override public void collectDrawList(List<String> out) {
        if (!visible) return;
        final String name = drawName();
        if (name != null) {
            final float[] p = { width / 2, height / 2, 0, 0, width, 0, 0, height };
            L().a(p);
            out.add(String.format(Locale.US, "%s at (%d, %d) size %dx%d alpha %.2f", name,
                    Math.round(p[0]), Math.round(p[1]), Math.round(Math.hypot(p[4] - p[2], p[5] - p[3])),
                    Math.round(Math.hypot(p[6] - p[2], p[7] - p[3])), alpha));
        }
        for (a_2 child : children) child.collectDrawList(out);
    }
}
