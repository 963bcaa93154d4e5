// Stand-in for the engine (no renderer, no GL): RenderOptions.
package org.andengine.b.c;

public class e {
    private final b configChooserOptions = new b();

    public b b() {
        return configChooserOptions;
    }
}
