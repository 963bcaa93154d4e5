package com.mirevex.abracadabra;

import android.content.Context;

import com.mirevex.abracadabra.ui.Block;
import com.mirevex.abracadabra.ui.RowButton;
import com.mirevex.abracadabra.level.Level;
import com.mirevex.abracadabra.transition.IntroTransition;

import org.andengine.c.a.l;
import org.andengine.c.a.m;
import org.andengine.c.a.r;
import org.andengine.c.d.d;
import org.andengine.c.d.e;
import org.andengine.f.g.a.c;

/**
 * Level scene for the tutorial level. Guides the player with a cursor through
 * the figures of the level.
 * 
 */
public class TutorialScene extends LevelScene {

	/** Cursor image pointing to correct figure or menu. */
	private org.andengine.c.f.b_2 helpCursor;

	/** ID of the target block to be completed. */
	private int targetBlockId;

	/** Current index into block list. */
	private int stepIndex = 0;

	/** Whether the menu button of the target figure may be used. */
	private boolean tapAllowed = false;

	/** Waiting for block tap. */
	private boolean waitingForTap = false;

	/** Engine to load the intro transition. */
	private org.andengine.b.a_2 engine;

	/** Defines whether we are in a free play area or not. */
	private final boolean isFreePlay;

	/**
	 * Constructs a new tutorial scene with the given level and additional
	 * tutorial info.
	 * 
	 * @param level
	 *            level
	 */
	public TutorialScene(final Level level, final boolean isFreePlay) {
		super(level);
		this.isFreePlay = isFreePlay;
	}

	/**
	 * Moves the cursor to the figure of the given level item.
	 * 
	 * @param itemIndex
	 *            index of the level item
	 */
	public void moveCursorTo(final int itemIndex) {

		// remember step
		stepIndex = itemIndex;
		// An index outside the item list throws.
		targetBlockId = level.getItems().get(itemIndex).getId();

		// disable tapping
		tapAllowed = false;
		// Only the target figure is tappable now, and the menu refuses every button until
		// moveCursorToMenu.
		waitingForTap = true;

		// animate the cursor
		helpCursor.i(-90);
		final Block block = findBlockById(targetBlockId);
		// For example, p() = 100, t() = 0.5 and r() = 200 put the cursor x at 240.
		helpCursor.d(block.p() + (1.0f - block.t())
				* block.r() + 40);
		helpCursor.e(block.q() + (0.5f - block.u())
				* block.s());
		helpCursor.H();

		// move up and down
		helpCursor.a(new org.andengine.c.a.j(new r(
				new l(0.4f, helpCursor.p(), helpCursor.p() - 30,
						c.a()), new l(0.4f, helpCursor.p() - 30,
						helpCursor.p(), c.a()))));
	}

	/**
	 * Points the cursor at the menu button of the target figure and enables
	 * that button.
	 */
	public void moveCursorToMenu() {

		// enable tapping for next item
		tapAllowed = true;
		waitingForTap = false;

		// set cursor
		helpCursor.i(-180);
		final org.andengine.c.b_2 sprite = getMenu().getButtonById(targetBlockId);
		helpCursor.d(sprite.p());
		helpCursor.e(214.0f);
		helpCursor.H();

		// move up and down
		helpCursor.a(new org.andengine.c.a.j(new r(
				new m(0.4f, helpCursor.q(), helpCursor.q() - 30,
						c.a()), new m(0.4f, helpCursor.q() - 30,
						helpCursor.q(), c.a()))));
	}

	// === OVERRIDDEN METHODS =================================================

	@Override
	public boolean isBlockAllowed(final int blockId) {
		// Both the flag and the target id must match; wrong buttons are refused without clearing
		// the light spot.
		return tapAllowed && blockId == targetBlockId;
	}

	@Override
	protected boolean isSelectable(final Block block) {
		return waitingForTap && block.getId() == targetBlockId;
	}

	@Override
	protected void onBlockTapped(final Block block) {
		super.onBlockTapped(block);

		// always point at the menu
		moveCursorToMenu();
	}

	@Override
	public void onButtonDropped(final RowButton button,
			final int blockId) {

		// only works for correct figure
		if (targetBlockId != blockId || !isBlockAllowed(blockId)) {
			return;
		}

		// continue with target figure
		super.onButtonDropped(button, blockId);
		if (stepIndex < level.getItems().size() - 1) {

			// select next item
			moveCursorTo(stepIndex + 1);
		}
	}

	@Override
	public void onLoad(final org.andengine.b.a_2 pEngine, final Context pContext) {
		// super.onLoad must run first, because moveCursorTo below looks up figures it creates.
		super.onLoad(pEngine, pContext);
		engine = pEngine;

		// load cursor
		helpCursor = new org.andengine.c.f.b_2(0, 0, GameResources.getInstance().gameTextures
				.getRegion("helpCursor"), pEngine.h());
		c(helpCursor);

		// start tutorial
		moveCursorTo(0);
	}

	@Override
	protected void onLevelComplete() {
		// Free play goes on to the next level. Otherwise the intro plays with the engine saved in
		// onLoad, then the game returns to the menu.
		if (isFreePlay) {

			// show next level
			GameController.getInstance().showNextLevel();
		} else {

			// show intro transition
			IntroTransition.playIntro(this, engine, new Runnable() {
				@Override
				public void run() {
					GameController.getInstance().returnToMenu();
				}
			});
		}
	}

	@Override
	public void onAttached(final e touchManager) {
		super.onAttached(touchManager);

		// disable reload button
		reloadButton.c(false);
		touchManager.b((d) reloadButton);
	}

	@Override
	public void onDetached(final e touchManager) {
		super.onDetached(touchManager);

		// hide cursor
		helpCursor.c(false);
	}

}
