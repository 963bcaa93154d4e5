// Stand-in for the engine (no renderer, no GL): EngineOptions.
package org.andengine.b.c;

public class c {
    private final boolean fullscreen;
    private final f screenOrientation;
    private final org.andengine.b.a.a_2 camera;
    private final a_2 audioOptions = new a_2();
    private final e renderOptions = new e();

    // The resolution policy is not kept: nothing is rendered.
    public c(boolean fullscreen, f screenOrientation, org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
        this.fullscreen = fullscreen;
        this.screenOrientation = screenOrientation;
        this.camera = camera;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public f getScreenOrientation() {
        return screenOrientation;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return camera;
    }

    public a_2 d() {
        return audioOptions;
    }

    public e e() {
        return renderOptions;
    }
}
