package com.mirevex.abracadabra.transition;

import com.mirevex.abracadabra.GameController;
import com.mirevex.abracadabra.GameResources;
import com.mirevex.abracadabra.LevelScene;
import com.mirevex.abracadabra.StarFlagScene;
import com.mirevex.abracadabra.entity.CircularMotion;
import com.mirevex.abracadabra.entity.EntityUtils;

/**
 * Plays the intro first; the inherited animation starts at the 2 s mark.
 */
public class IntroTransition extends FadeTransition {
	public IntroTransition(org.andengine.b.a_2 engine) {
		super(engine);
	}

	@Override
	protected void startAnimation() {
		playIntro(fromScene, engine, new Runnable() {
			@Override
			public void run() {
				// The flags and stars shown at 0.75 s are hidden again before the inherited
				// animation starts.
				GameController.getInstance().getStarFlagScene().setFlagsVisible(
						false);
				GameController.getInstance().getStarFlagScene().setStarsVisible(
						false);
				IntroTransition.super.startAnimation();
			}
		});
	}

	/**
	 * Timeline from the call: drum and burst at 0 s, good-end sound at 0.5 s, flags and stars at
	 * 0.75 s, light spot at 1.5 s, onEnd at 2 s. The calls are listed out of time order.
	 */
	public static void playIntro(final LevelScene levelScene,
			final org.andengine.b.a_2 engine, final Runnable onEnd) {
		final StarFlagScene starFlags = GameController.getInstance()
				.getStarFlagScene();
		final org.andengine.a.c.a_2 drumSound = org.andengine.f.a.a.a_2.a(GameResources
				.getInstance().drumSounds);
		final org.andengine.a.c.a_2 goodEndSound = GameResources.getInstance().childrenGoodEndSound;
		drumSound.d();
		spawnBurst(levelScene, engine);
		EntityUtils.runAfter(levelScene, 0.75f, new Runnable() {
			@Override
			public void run() {
				starFlags.setFlagsVisible(true);
				starFlags.setStarsVisible(true);
			}
		});
		EntityUtils.runAfter(levelScene, 1.5f, new Runnable() {
			@Override
			public void run() {
				starFlags.getLightSpot().moveTo(levelScene.r() / 2f,
						levelScene.getCenterY(), 360f);
			}
		});
		EntityUtils.runAfter(levelScene, 0.5f, new Runnable() {
			@Override
			public void run() {
				goodEndSound.d();
			}
		});
		EntityUtils.runAfter(levelScene, 2f, onEnd);
	}

	/**
	 * Centred on the scene like the 1.5 s light spot move. Both timers hang on the entity the
	 * particles are added to, 3 s and 4.5 s after spawning.
	 */
	public static void spawnBurst(LevelScene levelScene,
			org.andengine.b.a_2 engine) {
		final CircularMotion motionModel = new CircularMotion(
				levelScene.r() / 2f, levelScene.getCenterY(), 100f, 300f, 1f);
		final org.andengine.c.b.d fireWorks = GameController.createTouchParticles(motionModel,
				engine.h(), 100, 100, 300);
		fireWorks.a(true);
		engine.f().l().c(fireWorks);
		EntityUtils
				.runAfter(engine.f().l(), 3f, new Runnable() {
					@Override
					public void run() {
						fireWorks.a(false);
					}
				});
		EntityUtils.runAfter(engine.f().l(), 4.5f, new Runnable() {
			@Override
			public void run() {
				fireWorks.D();
			}
		});
	}
}
