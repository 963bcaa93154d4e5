// Stand-in for the engine (no renderer, no GL): Music; plays nothing, records play and pause.
package org.andengine.a.b;

public class a_2 {
    private final String path;
    private boolean looping;
    private float volume = 1;
    private boolean playing;

    a_2(String path) {
        this.path = path;
    }

    public void a(boolean looping) {
        this.looping = looping;
    }

    public void a(float volume) {
        this.volume = volume;
    }

    public void d() {
        playing = true;
        org.andengine.a.c.a_2.PLAYED.add("music " + path + " play");
    }

    public void e() {
        playing = false;
        org.andengine.a.c.a_2.PLAYED.add("music " + path + " pause");
    }

    public boolean i() {
        return playing;
    }
}
