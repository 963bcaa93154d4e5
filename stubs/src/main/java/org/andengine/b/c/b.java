// Stand-in for the engine (no renderer, no GL): ConfigChooserOptions; there is no GL surface, so the
// requested red, green, blue, alpha, depth and stencil sizes are ignored.
package org.andengine.b.c;

public class b {
    public void a(int size) {
    }

    public void b(int size) {
    }

    public void c(int size) {
    }

    public void d(int size) {
    }

    public void e(int size) {
    }

    public void f(int size) {
    }
}
