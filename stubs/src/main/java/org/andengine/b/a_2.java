// Stand-in for the engine (no renderer, no GL): Engine; the loop runs on the main looper.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class a_2 {
    private final org.andengine.b.a.a_2 camera;
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    private final org.andengine.opengl.b.b shaderProgramManager = new org.andengine.opengl.b.b();
    /**
     * Both audio managers always exist here, whereas AndEngine's Engine throws from its sound and
     * music manager getters when the engine options did not enable them.
     */
    private final org.andengine.a.c.c soundManager = new org.andengine.a.c.c();
    private final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
    private final Queue<Runnable> updateQueue = new ConcurrentLinkedQueue<Runnable>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long frameMillis;
    private org.andengine.c.d.e scene;
    private boolean running;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Posted first, so that a stop() during the update removes it.
            handler.postDelayed(this, frameMillis);
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastFrame) / 1000f;
            lastFrame = now;
            Runnable runnable;
            while ((runnable = updateQueue.poll()) != null) {
                runnable.run();
            }
            textureManager.updateTextures();
            if (scene != null) {
                scene.a(seconds);
            }
            if (camera.l() != null) {
                camera.l().a(seconds);
            }
        }
    };

    public a_2(org.andengine.b.c.c options) {
        // Integer division gives 16 ms frames, about 62.5 a second; AndEngine's plain Engine
        // updates with no such cap.
        this(options, 1000 / 60);
    }

    protected a_2(org.andengine.b.c.c options, long frameMillis) {
        this.camera = options.getCamera();
        this.frameMillis = frameMillis;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, frameMillis);
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    public void a(Runnable runnable) {
        updateQueue.add(runnable);
    }

    public org.andengine.c.d.e d() {
        return scene;
    }

    public void setScene(org.andengine.c.d.e scene) {
        this.scene = scene;
    }

    public org.andengine.b.a.a_2 f() {
        return camera;
    }

    public org.andengine.opengl.d.e h() {
        return vertexBufferObjectManager;
    }

    public org.andengine.opengl.c.e i() {
        return textureManager;
    }

    public org.andengine.opengl.b.b j() {
        return shaderProgramManager;
    }

    public org.andengine.a.c.c k() {
        return soundManager;
    }

    public org.andengine.a.b.c l() {
        return musicManager;
    }
}
