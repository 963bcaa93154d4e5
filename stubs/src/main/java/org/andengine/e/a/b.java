// Stand-in for the engine (no renderer, no GL): BaseGameActivity; creates the engine and the render view,
// runs the creation callbacks on the first resume and starts and stops the engine loop.
package org.andengine.e.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.opengl.view.RenderView;

/**
 * Game creation starts on the first resume here, whereas the library's BaseGameActivity starts it
 * once the GL surface is created; on destroy this stub only stops the engine, where the library's
 * activity also destroys the engine and its resources.
 */
public abstract class b extends Activity implements org.andengine.e.a_2 {
    protected org.andengine.b.a_2 b_3;
    protected RenderView c;
    private boolean creationStarted;
    private boolean gameCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.andengine.b.c.c options = a();
        b_3 = a(options);
        if (options.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (options.getScreenOrientation() == org.andengine.b.c.f.PORTRAIT_SENSOR) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        c = new RenderView(this, b_3);
        setContentView(c);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!creationStarted) {
            creationStarted = true;
            a(new org.andengine.e.a_2.a_3() {
                @Override
                public void a() {
                    onResourcesCreated();
                }
            });
        } else if (gameCreated) {
            b();
        }
    }

    private void onResourcesCreated() {
        a(new org.andengine.e.a_2.b() {
            @Override
            public void a(org.andengine.c.d.e scene) {
                onSceneCreated(scene);
            }
        });
    }

    private void onSceneCreated(org.andengine.c.d.e scene) {
        b_3.setScene(scene);
        a(scene, new org.andengine.e.a_2.c() {
            @Override
            public void a() {
                gameCreated = true;
                b();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (gameCreated) {
            c();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        b_3.stop();
    }

    @Override
    public synchronized void b() {
        b_3.start();
    }

    @Override
    public synchronized void c() {
        b_3.stop();
    }

    public void a(Runnable runnable) {
        b_3.a(runnable);
    }
}
