/*
 * Runs as a chain of callbacks. play starts 0.5 s h actions on the level's blocks and buttons and
 * an m action on its menu, and the end of that m action runs slideIn. slideIn animates the menu
 * scene's buttons, sprites and lock sprite and schedules finishEnter, which runs onComplete. The
 * Runnable fields read menuScene, gameScene and onComplete, so play must set them first.
 */
package com.mirevex.abracadabra.transition;

import com.mirevex.abracadabra.GameController;
import com.mirevex.abracadabra.GameResources;
import com.mirevex.abracadabra.LevelScene;
import com.mirevex.abracadabra.MainMenuScene;
import com.mirevex.abracadabra.StarFlagScene;
import com.mirevex.abracadabra.entity.EntityUtils;
import com.mirevex.abracadabra.entity.RunnableOnEnd;
import com.mirevex.abracadabra.scene.Transition;
import com.mirevex.abracadabra.ui.ItemMenu;

import org.andengine.c.a.g;
import org.andengine.c.a.h;
import org.andengine.c.a.m;
import org.andengine.c.a.n;
import org.andengine.c.a.q;
import org.andengine.c.b_2;
import org.andengine.c.d.e;

/**
 * Goes from a LevelScene to a MainMenuScene, the opposite pair to TileTransition. The field
 * menuScene holds the MainMenuScene and gameScene the LevelScene; other types throw
 * ClassCastException.
 */
public class SlideInTransition implements Transition {
	private MainMenuScene menuScene;
	private LevelScene gameScene;
	private Runnable onComplete;

	@Override
	public void play(e manager, final b_2 from, final b_2 to, Runnable onComplete) {
		// TileTransition returns this class from reverse, so a pop from a LevelScene back to the
		// menu matches these swapped casts.
		menuScene = (MainMenuScene) to;
		gameScene = (LevelScene) from;
		this.onComplete = onComplete;
		menuScene.e(-1);
		gameScene.e(0);
		manager.F();
		menuScene.c(false);
		EntityUtils.applyModifier(gameScene.getBlocks(), new h(0.5f, org.andengine.f.g.a.d.a()));
		for (org.andengine.c.f.a_2 sprite : gameScene.getButtons()) {
			sprite.a(new h(0.5f, org.andengine.f.g.a.d.a()));
		}
		final ItemMenu menu = gameScene.getMenu();
		// slideIn runs when the menu's m action ends, not when play returns.
		final RunnableOnEnd animateIn = new RunnableOnEnd(slideIn);
		menu.a(new m(0.5f, menu.q(), -menu.s(), animateIn,
				org.andengine.f.g.a.c.a()));
	}

	private final Runnable slideIn = new Runnable() {
		@Override
		public void run() {
			final StarFlagScene starFlags = GameController.getInstance()
					.getStarFlagScene();
			starFlags.setFlagsVisible(true);
			starFlags.setStarsVisible(true);
			starFlags.getLightSpot().moveTo(menuScene.r() / 2f,
					menuScene.s() - 306f, 306f);
			menuScene.refreshButtons();
			// Each button starts at b(0) and k(0.5), then runs g and q together over 0.2 s, q
			// going from 0.5 to 1.
			for (b_2 button : menuScene.getButtons()) {
				button.b(0f);
				button.k(0.5f);
				button.a(new n(new g(0.2f,
						org.andengine.f.g.a.d.a()), new q(0.2f, 0.5f,
						1f, org.andengine.f.g.a.d.a())));
			}
			for (b_2 sprite : menuScene.getSprites()) {
				sprite.b(0f);
				sprite.a(new g(0.5f, org.andengine.f.g.a.d.a()));
			}
			menuScene.getLockSprite().b(0f);
			menuScene.getLockSprite().a(new g(0.5f,
					org.andengine.f.g.a.d.a()));
			// The 0.5 s delay matches the longest action started above.
			EntityUtils.runAfter(menuScene, 0.5f, finishEnter);
			menuScene.c(true);
			menuScene.getDotsOverlay().c(true);
			gameScene.getDotsOverlay().c(false);
		}
	};

	private Runnable finishEnter = new Runnable() {
		@Override
		public void run() {
			GameResources.getInstance().mainTheme.a(1f);
			gameScene.c(false);
			menuScene.c(true);
			onComplete.run();
		}
	};

	/**
	 * As with FadeTransition, a scene pushed with this cannot be popped, since popScene would call
	 * this.
	 */
	@Override
	public Transition reverse() {
		throw new IllegalStateException("This is a one way transition, "
				+ "it cannot be reversed (don't use it for "
				+ "ManagedScene.pushLayer)");
	}
}
