// Stand-in for the engine (no renderer, no GL): entity interface.
package org.andengine.c;

import java.util.List;

/**
 * The engine's entity interface has no collectDrawList; the stub adds it below to list what would
 * be drawn.
 */
public interface b_2 extends org.andengine.b.b.d, org.andengine.c.d.d {
    void a(org.andengine.c.a.i pModifier);
    void a(org.andengine.b.b.d pHandler);
    boolean b(org.andengine.b.b.d pHandler);
    void a(org.andengine.f.a.b.a_2 pColor);
    void b(float pAlpha);
    void b(float pAnchorX, float pAnchorY);
    void c(boolean pVisible);
    void c(b_2 pChild);
    boolean d(b_2 pChild);
    void d(float pX);
    void d(int pTag);
    void d(float pX, float pY);
    void e(float pY);
    void e(int pZIndex);
    void e(float pWidth, float pHeight);
    b_2 f(int pTag);
    void f(float pWidth);
    void g(float pX, float pY);
    void h(float pScaleX, float pScaleY);
    void i(float pRotation);
    void j(float pSkewX, float pSkewY);
    boolean k();
    void k(float pScale);
    void k(float pX, float pY);
    b_2 m();
    int n();
    void o(float pAnchorX);
    float p();
    float q();
    float r();
    float s();
    float t();
    float u();
    float v();
    float w();
    boolean D();
    void E();
    void F();
    void H();
    float[] I();
    org.andengine.f.a.g.a_2 L();
    org.andengine.f.a.g.a_2 M();

    /** If visible: a line for itself when textured, then its children in draw order. */
    void collectDrawList(List<String> out);
}
