/*
 * Takes the menu to a LevelScene by turning the selected row of menu buttons into tiles. play
 * registers a private RunnableQueue on the level scene and a new layer with the manager, then runs
 * onEntered after the selected row's animateIn, or at once with the first row. onEntered stacks
 * the chosen row's buttons in a column and scatters the rest around a circle. Once the column is
 * in place, phaseRunner loops waves over it until the ResourceLoader reports ready, then the
 * level's blocks step in and showGameScene runs. Last, onPhaseDone hands layer.D() to engine.a and
 * the queue to gameScene.b, then calls onComplete.
 */
package com.mirevex.abracadabra.transition;

import com.mirevex.abracadabra.GameController;
import com.mirevex.abracadabra.GameResources;
import com.mirevex.abracadabra.LevelScene;
import com.mirevex.abracadabra.MainMenuScene;
import com.mirevex.abracadabra.StarFlagScene;
import com.mirevex.abracadabra.entity.CountedTrigger;
import com.mirevex.abracadabra.entity.EntityUtils;
import com.mirevex.abracadabra.entity.ResourceLoader;
import com.mirevex.abracadabra.entity.RunnableOnEnd;
import com.mirevex.abracadabra.entity.RunnableQueue;
import com.mirevex.abracadabra.scene.Transition;
import com.mirevex.abracadabra.ui.ButtonRow;
import com.mirevex.abracadabra.ui.ItemMenu;
import com.mirevex.abracadabra.ui.RowButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.m;
import org.andengine.c.a.n;
import org.andengine.c.a.p;
import org.andengine.c.a.r;
import org.andengine.c.b_2;
import org.andengine.c.d.e;

public class TileTransition implements Transition {
	private final org.andengine.b.a_2 engine;
	private final RunnableQueue queue = new RunnableQueue();
	private org.andengine.c.a_2 layer;
	private List<RowButton> tiles;
	private LevelScene gameScene;
	private MainMenuScene menuScene;
	private Runnable onComplete;
	private boolean ready;
	private ResourceLoader loader;
	private ButtonRow selectedRow;

	public TileTransition(org.andengine.b.a_2 engine) {
		this.engine = engine;
	}

	@Override
	public void play(e manager, b_2 from, b_2 to, Runnable onComplete) {
		menuScene = (MainMenuScene) from;
		gameScene = (LevelScene) to;
		this.onComplete = onComplete;
		// The queue stays on gameScene until onPhaseDone passes it to b; animateIn's callback is
		// wrapped by it below.
		gameScene.a(queue);
		gameScene.c(false);
		layer = new org.andengine.c.a_2();
		GameController.getInstance().applyCamera(layer);
		manager.c(layer);
		loader = new ResourceLoader(engine,
				GameResources.getInstance().activity, gameScene);
		selectedRow = menuScene.getSelectedButton();
		// With no selected row, the first row stands in and onEntered runs synchronously inside
		// play.
		if (selectedRow != null) {
			selectedRow.animateIn(queue.wrapForQueue(onEntered));
		} else {
			selectedRow = menuScene.getButtons().get(0);
			onEntered.run();
		}
	}

	private final Runnable onEntered = new Runnable() {
		@Override
		public void run() {
			EntityUtils.applyModifier(menuScene.getSprites(),
					new h(0.5f, org.andengine.f.g.a.d.a()));
			menuScene.getLockSprite().a(
					new h(0.5f, org.andengine.f.g.a.d.a()));
			final StarFlagScene starFlags = GameController.getInstance()
					.getStarFlagScene();
			starFlags.setFlagsVisible(false);
			starFlags.setStarsVisible(false);
			starFlags.getLightSpot().deselect();
			// Both calls move their buttons into layer before the menu's rows are passed to
			// disposeAll.
			layoutTiles();
			scatterTiles();
			EntityUtils.disposeAll(menuScene.getButtons());
			GameResources.getInstance().mainTheme.a(0.1f);
		}
	};

	private void layoutTiles() {
		final int tileCount = selectedRow.getButtonCount();
		// tiles are 196 high and stacked 10 apart
		final float height = tileCount * 196f + (tileCount - 1) * 10f;
		// With 3 tiles the column is 3 * 196 + 2 * 10 = 608 high, so the centres sit at centerY -
		// 206, centerY and centerY + 206; the 98 offset is half a tile.
		float runningY = gameScene.getCenterY() - height / 2f
				+ 98f;
		final CountedTrigger trigger = new CountedTrigger(menuScene);
		tiles = new ArrayList<RowButton>(selectedRow.getButtons().size());
		for (RowButton button : selectedRow.getButtons()) {
			EntityUtils.transferTo(button, layer);
			tiles.add(button);
			button.setSelected(false);
			button.E();
			// Each button takes one handle from the trigger, and the Runnable given to setOnFinish
			// below starts the first wave.
			final i.a_2 enter = trigger.acquire();
			final i moveIn = new org.andengine.c.a.k(0.3f, button.p(),
					button.q(), gameScene.r() / 2f, runningY,
					org.andengine.f.g.a.a_2.a());
			button.a(new n(enter, new p(0.2f,
					button.v(), 0f, org.andengine.f.g.a.a_2.a()), moveIn));
			runningY += 206f;
		}
		trigger.setOnFinish(new Runnable() {
			@Override
			public void run() {
				org.andengine.f.a.a.a_2.a(
						GameResources.getInstance().reloadSounds).d();
				// Phases 0 to 2 end on phase 3's start, where phaseRunner's waves continue.
				PhaseAnimations.animateWave(tiles, 0, 3, phaseRunner);
			}
		});
	}

	private void scatterTiles() {
		// This local list holds the buttons of every unselected row and hides the tiles field,
		// which keeps only the selected row.
		final List<RowButton> tiles = new LinkedList<RowButton>();
		for (ButtonRow row : menuScene.getButtons()) {
			if (row != selectedRow) {
				tiles.addAll(row.getButtons());
			}
		}
		final float radius = menuScene.s();
		// Tiles spread evenly on a circle of radius s() around the menu's centre; with 8 tiles
		// theta is pi/4, so index 2 lands at (r()/2, s()/2 + s()). An empty list makes theta
		// infinite, but the loop never runs.
		final float theta = (float) (2 * Math.PI / tiles.size());
		Collections.shuffle(tiles);
		int index = 0;
		for (RowButton button : tiles) {
			EntityUtils.transferTo(button, layer);
			button.E();
			button.setActive(false);
			final float newX = (float) (menuScene.r() / 2f + radius
					* Math.cos(index * theta));
			final float newY = (float) (menuScene.s() / 2f + radius
					* Math.sin(index * theta));
			final float distance = org.andengine.f.f.b.a(button.p(), button.q(),
					newX, newY);
			final float speed = 700f;
			// Duration keeps the speed at 700 per second, so a tile 350 away moves for 0.5 s,
			// after a start delay of 0.05 s per index.
			final float duration = distance / speed;
			button.a(new r(new org.andengine.c.a.b(0.05f * index), new n(
					new org.andengine.c.a.k(duration, button.p(), button.q(),
							newX, newY),
					new org.andengine.c.a.o(duration, 360f * org.andengine.f.f.b.a())),
					new h(0.1f)));
			index++;
		}
	}

	private final Runnable phaseRunner = new Runnable() {
		@Override
		public void run() {
			if (!ready) {
				// Same loop as FadeTransition: each cycle from 3 ends where it began, and isBusy()
				// gates new load requests.
				PhaseAnimations.animateWave(tiles, 3, 4, phaseRunner);
				if (!loader.isBusy()) {
					loader.load(markReady);
				}
			} else {
				PhaseAnimations.applyPose(gameScene.getBlocks(), 3);
				// onPhaseDone rides on the last block's action; with no blocks it, and so
				// onComplete, never runs.
				PhaseAnimations.animateWave(gameScene.getBlocks(), 3, 1,
						onPhaseDone);
				showGameScene();
			}
		}
	};

	private final Runnable onPhaseDone = new Runnable() {
		@Override
		public void run() {
			engine.a(new Runnable() {
				@Override
				public void run() {
					layer.D();
				}
			});
			gameScene.b(queue);
			onComplete.run();
		}
	};

	private void showGameScene() {
		menuScene.getDotsOverlay().c(false);
		gameScene.c(true);
		final ItemMenu menu = gameScene.getMenu();
		menu.e(-menu.s());
		final RunnableOnEnd menuSlide = new RunnableOnEnd(new Runnable() {
			@Override
			public void run() {
				menu.showScrollHint(2 * gameScene.r());
			}
		});
		menu.a(new m(0.4f, menu.q(), 0f, menuSlide,
				org.andengine.f.g.a.e.a()));
		for (org.andengine.c.f.a_2 sprite : gameScene.getButtons()) {
			sprite.b(0f);
			sprite.a(new org.andengine.c.a.g(0.3f, org.andengine.f.g.a.d.a()));
		}
	}

	private final Runnable markReady = new Runnable() {
		@Override
		public void run() {
			ready = true;
		}
	};

	/**
	 * Popping the level scene pushed with this plays a fresh SlideInTransition back to the menu.
	 */
	@Override
	public Transition reverse() {
		return new SlideInTransition();
	}
}
