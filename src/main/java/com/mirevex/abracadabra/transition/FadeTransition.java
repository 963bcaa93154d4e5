/*
 * Animates between two LevelScenes while the target's resources load. startAnimation sends the
 * source blocks through phases 0 to 2 and creates a ResourceLoader. stepRunnable then repeats full
 * four-phase waves and asks for a load, until markReady sets ready; after that it steps the target
 * blocks once and runs finishAnimation. IntroTransition overrides startAnimation and calls this
 * version after its own intro.
 */
package com.mirevex.abracadabra.transition;

import com.mirevex.abracadabra.GameController;
import com.mirevex.abracadabra.GameResources;
import com.mirevex.abracadabra.LevelScene;
import com.mirevex.abracadabra.entity.ResourceLoader;
import com.mirevex.abracadabra.entity.RunnableOnEnd;
import com.mirevex.abracadabra.scene.Transition;
import com.mirevex.abracadabra.ui.Block;
import com.mirevex.abracadabra.ui.ItemMenu;

import org.andengine.c.a.g;
import org.andengine.c.a.h;
import org.andengine.c.a.m;
import org.andengine.c.a.r;
import org.andengine.c.b_2;
import org.andengine.c.d.e;

public class FadeTransition implements Transition {
	protected final org.andengine.b.a_2 engine;
	protected Runnable onComplete;
	protected LevelScene fromScene;
	protected LevelScene toScene;
	private ResourceLoader loader;
	private boolean ready;

	public FadeTransition(org.andengine.b.a_2 engine) {
		this.engine = engine;
	}

	@Override
	public void play(e manager, b_2 from, b_2 to, Runnable onComplete) {
		// The casts throw ClassCastException unless both scenes are LevelScenes.
		fromScene = (LevelScene) from;
		toScene = (LevelScene) to;
		this.onComplete = onComplete;
		toScene.c(false);
		startAnimation();
		for (org.andengine.c.f.a_2 sprite : fromScene.getButtons()) {
			sprite.a(new h(0.2f, org.andengine.f.g.a.d.a()));
		}
	}

	protected void startAnimation() {
		GameController.getInstance().getStarFlagScene().getLightSpot().deselect();
		fromScene.getMenu().a(new m(0.4f, fromScene.getMenu().q(),
				-fromScene.getMenu().s(), org.andengine.f.g.a.c.a()));
		for (Block block : fromScene.getBlocks()) {
			block.setShadowMode(Block.ShadowMode.MILD_SHADOW);
		}
		org.andengine.f.a.a.a_2.a(GameResources
				.getInstance().reloadSounds).d();
		// Starting at 0 with 3 phases plays 0, 1 and 2, ending on the values phase 3 starts from,
		// where stepRunnable's waves pick up.
		PhaseAnimations.animateWave(fromScene.getBlocks(), 0, 3, stepRunnable);
		loader = new ResourceLoader(engine,
				GameResources.getInstance().activity, toScene);
	}

	private final Runnable stepRunnable = new Runnable() {
		@Override
		public void run() {
			// Each wave from 3 with 4 phases plays 3, 0, 1, 2 and ends where it began, so the
			// blocks loop without a jump for as long as loading takes.
			if (!ready) {
				PhaseAnimations.animateWave(fromScene.getBlocks(), 3, 4,
						stepRunnable);
				// A load is requested only while isBusy() is false, so a load in progress isn't
				// requested again on each wave.
				if (!loader.isBusy()) {
					loader.load(markReady);
				}
			} else {
				// Blocks are posed at phase 3 so the single step starts from that pose. onComplete
				// rides on the last block's action; with no blocks it is never called.
				PhaseAnimations.applyPose(toScene.getBlocks(), 3);
				// Phase 3 ends on the values applyPose gives phase 0.
				PhaseAnimations.animateWave(toScene.getBlocks(), 3, 1,
						onComplete);
				finishAnimation();
			}
		}
	};

	private final Runnable markReady = new Runnable() {
		@Override
		public void run() {
			ready = true;
		}
	};

	private void finishAnimation() {
		toScene.c(true);
		toScene.getDotsOverlay().c(true);
		fromScene.getDotsOverlay().c(false);
		final ItemMenu menu = toScene.getMenu();
		menu.e(-menu.s());
		final RunnableOnEnd menuSlide = new RunnableOnEnd(new Runnable() {
			@Override
			public void run() {
				menu.showScrollHint(2 * toScene.r());
			}
		});
		menu.a(new m(0.4f, menu.q(), 0f, menuSlide,
				org.andengine.f.g.a.e.a()));
		for (org.andengine.c.f.a_2 sprite : fromScene.getButtons()) {
			sprite.b(0f);
			sprite.a(new r(new org.andengine.c.a.b(0.5f), new g(0.4f,
					org.andengine.f.g.a.d.a())));
		}
	}

	/**
	 * SceneManager.popScene calls reverse on the transition that pushed the popped scene, so
	 * popping a scene pushed with this throws.
	 */
	@Override
	public Transition reverse() {
		throw new IllegalStateException("This is a one way transition, "
				+ "it cannot be reversed (don't use it for "
				+ "ManagedScene.pushLayer)");
	}
}
