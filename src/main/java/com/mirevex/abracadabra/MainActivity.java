/*
 * Android activity that runs the game engine's lifecycle: it builds the options and the engine,
 * registers the engine with AppServices, loads GameResources, creates a SceneManager and hands it
 * to GameController. The overridden a(...) methods supply the options, the engine, the resources,
 * the scene and its population, and each of the last three calls its callback only after its own
 * work is done. On resume it hides the system UI. b() starts the main theme when the settings
 * allow it, and c() stops it. Back is offered to the scene before the default activity handling
 * runs.
 */
package com.mirevex.abracadabra;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.View;

import com.mirevex.abracadabra.scene.SceneManager;
import com.mirevex.abracadabra.services.AppServices;

import org.andengine.b.c.f;
import org.andengine.c.d.e;

public class MainActivity extends org.andengine.e.a.b
{

    /**
     * Set in onStart and cleared by the next onResume, so AppServices.resume() runs only for a
     * resume that no onStart came before.
     */
    private boolean wasStopped;

    /**
     * Created during field initialisation, so its posts go to the looper of the thread that
     * constructs the activity; UiVisibilityListener uses it for delayed work.
     */
    private final Handler handler = new Handler();

	@Override
    protected void onStart() {
        super.onStart();
        wasStopped = true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected synchronized void onResume() {
        super.onResume();
        //Send the content view to full screen mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up, sticky immersive full screen hides both the status bar and the
            // navigation bar.
            c.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                            View.SYSTEM_UI_FLAG_FULLSCREEN | 
                                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // API 14 to 18 can only dim the bars, so a listener puts low profile back after any
            // change.
            c.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            c.setOnSystemUiVisibilityChangeListener(this.new UiVisibilityListener());
        }
        // The first resume after onStart counts as a fresh start and skips resume(). A resume
        // after a pause alone calls it, and an IllegalStateException it throws is only printed.
        if (wasStopped)
        	wasStopped = false;
        else {
            try {
                AppServices.getInstance().resume();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

	@Override
	public org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions) {
		// The engine is built from the given options and the value 60, then registered with
		// AppServices before it is returned.
		org.andengine.b.b_2 engine = new org.andengine.b.b_2(pEngineOptions, 60);
		AppServices.getInstance().init(this, engine);
        return engine;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private Point getDisplaySize() {
        Display display = getWindowManager().getDefaultDisplay();
        final Point size;
        // On API 19 and up, getRealSize includes the area behind the system bars, which matches
        // the immersive mode set in onResume; older versions fall back to the deprecated width and
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	size = new Point();
        	display.getRealSize(size);
        } else {
        	size = new Point(display.getWidth(), display.getHeight());
        }
        return size;
	}

	@Override
	public org.andengine.b.c.c a() {
		final Point size = getDisplaySize();
		// Width is fixed at 800 and height follows the screen's shape. A 1080x1920 display gives a
		// ratio of 1.7778 and a height of round(1422.2) = 1422.
		float ratio = (float)size.y/(float)size.x,
			 width = 800,
			 height = (float) Math.round(ratio*width);
		org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(0, 0,
										   width, height);
		camera.a(new org.andengine.b.a.a.a_2());
		org.andengine.b.c.c options = new org.andengine.b.c.c(true,
													f.PORTRAIT_SENSOR,
													new org.andengine.b.c.a.b(),
													camera);
		options.d().b(true);
		options.d().a(true);
		final org.andengine.b.c.b configChooser = options.e().b();
		configChooser.a(8);
		configChooser.b(8);
		configChooser.c(8);
		configChooser.d(8);
		configChooser.e(0);
		configChooser.f(0);
		return options;
	}

    @Override
	public void a(org.andengine.e.a_2.a_3 pOnCreateResourcesCallback) {
		// The checked exception from loading is rethrown as an unchecked one, so the callback
		// below is reached only when loading succeeds.
		try {
   			GameResources.getInstance().activity = this;
   			GameResources.getInstance().load(b_3, this);
		} catch (org.andengine.opengl.c.a.b.a.a_2.a_3 e) {
			throw new RuntimeException(e);
		}
        pOnCreateResourcesCallback.a();
	}

	@Override
	public void a(org.andengine.e.a_2.b pOnCreateSceneCallback) {
        SceneManager scene = new SceneManager();
        scene.e(b_3.f().f(),
        			  b_3.f().g());
        scene.b(0.0F, 0.0F);
		pOnCreateSceneCallback.a(scene);
	}

    @Override
	public void a(e pScene, org.andengine.e.a_2.c pOnPopulateSceneCallback) {
    	// The cast is unchecked, so the scene passed in here has to be the SceneManager built in
    	// the scene-creation step.
    	GameController.getInstance().init((SceneManager)pScene, b_3);
    	pOnPopulateSceneCallback.a();
	}

    @Override
    public synchronized void b() {
        super.b();
        org.andengine.a.b.a_2 music = GameResources.getInstance().mainTheme;
        // Settings are read fresh on every call. The theme starts only when it is loaded, music is
        // enabled and i() reports false.
        SettingsStore settings = new SettingsStore();
        if (music != null && settings.isMusicEnabled() && !music.i())
        	music.d();
    }

    @Override
    public synchronized void c() {
        super.c();
        org.andengine.a.b.a_2 music = GameResources.getInstance().mainTheme;
        // Acts only when mainTheme is loaded and i() reports true; the settings are not checked
        // here.
        if (music != null && music.i())
        	music.e();
    }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AppServices gets the result first, and the base class sees it only when
        // handleActivityResult returns false.
        if(!AppServices.getInstance().handleActivityResult(requestCode,resultCode,data)){
            super.onActivityResult(requestCode, resultCode, data);
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared reference to this destroyed activity, which SettingsScene reads when a
		// button is clicked.
		GameResources.getInstance().activity = null;
		AppServices.getInstance().destroy();
	}

	@Override
	public void onBackPressed() {
		// The scene is looked up when Back is pressed, and the check runs inside the Runnable
		// passed to a().
		final SceneManager scene = ((SceneManager) b_3.d());
		a(new Runnable() {
			
			@Override
			public void run() {
				// Default Back handling runs only when no transition is under way and goBack()
				// returns false. runOnUiThread puts it on the UI thread whichever thread runs this
				// check.
				if(!scene.isTransitioning() && !scene.goBack()) {
					runOnUiThread(superBackPressedRunnable);
				}
			}
		});
	}

	public final Runnable superBackPressedRunnable = new Runnable() {
		@Override
		public void run() {
			// The qualified super call reaches the base onBackPressed and not this override, so it
			// does not loop back into the scene check.
			MainActivity.super.onBackPressed();
		}
	};

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Each visibility change schedules one low-profile reset 1000 ms later on handler, so
            // several quick changes queue several resets.
            handler.postDelayed(new Runnable() {
                @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                @Override
                public void run() {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            }, 1000);
        }
    }

}
