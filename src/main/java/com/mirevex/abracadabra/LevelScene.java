package com.mirevex.abracadabra;

import android.content.Context;

import com.mirevex.abracadabra.ui.Block;
import com.mirevex.abracadabra.ui.ItemMenu;
import com.mirevex.abracadabra.ui.MenuLightSpot;
import com.mirevex.abracadabra.ui.RowButton;
import com.mirevex.abracadabra.ui.SceneListener;
import com.mirevex.abracadabra.level.Level;
import com.mirevex.abracadabra.level.LevelItem;
import com.mirevex.abracadabra.entity.AreaComparator;
import com.mirevex.abracadabra.entity.EntityUtils;
import com.mirevex.abracadabra.entity.LoadListener;
import com.mirevex.abracadabra.entity.PathMover;
import com.mirevex.abracadabra.entity.SpriteBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.opengl.d.e;

/**
 * Game scene class
 * 
 */
public class LevelScene extends org.andengine.c.a_2 implements SceneListener, LoadListener {

	/** Corresponding level object */
	protected final Level level;

	/** Menu with figure tokens */
	private ItemMenu menu;

	/** Currently moved token. */
	private RowButton draggedToken;

	/** Sprites displaying figures */
	private final List<Block> blocks;

	/** IDs of figures that were put on stage */
	private final Set<Integer> completedIds;

	/** Moving dots particle path */
	private PathMover pathMover;

	/** Moving dots particle effect */
	private org.andengine.c.b.d<?> dotsParticles;

	/** Light spot */
	private final MenuLightSpot lightSpot;

	private final org.andengine.c.b_2 dotsOverlay;

	/** Menu button */
	protected org.andengine.c.f.a_2 backButton;

	/** Reload button */
	protected org.andengine.c.f.a_2 reloadButton;

	/** Default position of token menu */
	private final float centerY;

	/** Timer that registers with execution engine. */
	private org.andengine.b.b.d pendingTimer;

	private Textures textures;

	/**
	 * Only the light spot, dots overlay and token menu are built here. Textures, figures, buttons
	 * and particles wait for onLoad, so touch handling needs onLoad to have run first.
	 */
	public LevelScene(final Level level) {

		this.level = level;
		this.blocks = new ArrayList<Block>(level.getItems().size());
		this.completedIds = new HashSet<Integer>(blocks.size());

		// apply camera
		GameController.getInstance().applyCamera(this);

		// create light spot
		this.lightSpot = GameController.getInstance().getStarFlagScene().getLightSpot();

		// create overlay
		dotsOverlay = GameController.getInstance().createDotsOverlay();
		c(dotsOverlay);

		// create token menu
		menu = new ItemMenu(level.getItems(), //
				(level.getItems().size() > 3) ? level.getItems().size() : 0);
		menu.f(r());
		menu.b(0, 0);
		menu.setListener(this);
		menu.e(100);
		c(menu);
		// Midpoint between s() and 164, the y limit handleDrag uses for the menu edge. For
		// example, s() = 1280 gives 722.
		centerY = (s() + 164.0f) / 2;
	}

	// === INITIALIZATION =====================================================

	/**
	 * Creates the figure sprites and the back and reload buttons.
	 */
	private void createButtons(final e bufferManager) {

		// add blocks
		createBlocks(r() / 2, centerY, bufferManager);

		// create buttons
		this.backButton = new org.andengine.c.f.a_2(
				0,
				0,
				GameResources.getInstance().gameTextures.getTiledRegion("gameBackBtn"),
				bufferManager) {
			@Override
			public boolean a(final org.andengine.d.b.a_2 event, final float pX,
					final float pY) {
				// super.a runs for every event and true is always returned, so this button
				// consumes every touch it receives.
				if (event.g() && c()) {
					GameResources.getInstance().settingsSound.d();
					GameController.getInstance().goBack();
				}
				super.a(event, pX, pY);
				return true;
			}
		};
		this.reloadButton = new org.andengine.c.f.a_2(
				0,
				0,
				GameResources.getInstance().gameTextures.getTiledRegion("gameReloadBtn"),
				bufferManager) {
			@Override
			public boolean a(final org.andengine.d.b.a_2 event, final float pX,
					final float pY) {
				if (event.g() && c()) {
					GameResources.getInstance().settingsSound.d();
					GameController.getInstance().reloadLevel();
				}
				super.a(event, pX, pY);
				return true;
			}
		};

		// assemble buttons in buttonpad
		final SpriteBuilder builder = new SpriteBuilder(this, textures,
				bufferManager);
		builder.setAnchor(-1, 1);
		builder.setChild(backButton).moveTo(66, 66);
		builder.setAnchor(1, 1);
		builder.setChild(reloadButton).moveTo(66, 66);
		F();
	}

	private void createBlocks(final float offsetX, final float offsetY,
			final e bufferManager) {
		// The list keeps level item order only until the sort at the end. After that, findBlockAt
		// checks figures in AreaComparator order, so the first match in that order wins where
		// figures overlap.
		for (final LevelItem item : level.getItems()) {

			// create block
			final Block block = new Block(item.getId(), //
					item.getPositionX() + offsetX, //
					item.getPositionY() + offsetY, //
					textures.getFigureTexture(item.getId()), //
					textures.getShadowTexture(item.getId()), //
					bufferManager);

			block.b(item.getAnchorX(), item.getAnchorY());
			block.e(item.getZOrder());
			block.setShadowMode(Block.ShadowMode.MILD_SHADOW);
			blocks.add(block);
			c(block);
		}

		// align blocks vertically
		alignBlocks();

		// re-sort children
		F();

		// sort blocks by area
		Collections.sort(blocks, new AreaComparator());
	}

	@Override
	public void onLoad(final org.andengine.b.a_2 pEngine, final Context pContext) {

		// load textures
		textures = new Textures(pEngine, pContext.getAssets());
		// This must run before createButtons, because createBlocks looks up figure and shadow
		// textures by item id.
		textures.loadLevelTextures(level);

		// initialize menu
		menu.onLoad(pEngine, pContext);

		// create figures and buttons
		createButtons(pEngine.h());

		// initialize particle effect
		pathMover = new PathMover(0, 0, 0, 0, 10);
		dotsParticles = GameController.createTouchParticles(pathMover,
				pEngine.h(), 50, 50, 150);
		// Starts switched off; it is switched on only while a token is dragged or after a figure
		// completes.
		dotsParticles.a(false);
		c(dotsParticles);
	}

	/**
	 * Releases the level textures and the menu resources.
	 */
	public void release() {
		textures.unloadAll();
		menu.release();
	}

	// === EVENT HANDLING =====================================================

	@Override
	public void onAttached(final org.andengine.c.d.e touchManager) {
		// onDetached unregisters exactly these four listeners, so keep the two lists in sync.
		touchManager.b(false);
		touchManager.a((org.andengine.c.d.d) backButton);
		touchManager.a((org.andengine.c.d.d) reloadButton);
		touchManager.a((org.andengine.c.d.d) this);
		touchManager.a((org.andengine.c.d.d) menu);
	}

	@Override
	public void onDetached(final org.andengine.c.d.e touchManager) {
		touchManager.b(true);
		touchManager.b((org.andengine.c.d.d) backButton);
		touchManager.b((org.andengine.c.d.d) reloadButton);
		touchManager.b((org.andengine.c.d.d) this);
		touchManager.b((org.andengine.c.d.d) menu);

		// reset state of figures
		for (final Block block : blocks) {
			// Only SHARP_SHADOW is reset; completed figures keep NORMAL.
			if (block.getShadowMode() == Block.ShadowMode.SHARP_SHADOW) {
				block.setShadowMode(Block.ShadowMode.MILD_SHADOW);
			}
		}
	}

	// === HOOK METHODS =======================================================

	protected boolean isSelectable(final Block block) {
		return !completedIds.contains(block.getId());
	}

	@Override
	public boolean a(final org.andengine.d.b.a_2 event, final float pX,
			final float pY) {
		// A hit on a selectable block consumes the event and skips handleDrag, so that event never
		// picks a token. Other events return false.
		if (event.f()) {
			final Block block = findBlockAt(pX, pY);
			if (block != null) {
				onBlockTapped(block);
				return true;
			}
		}

		// handle dragging of token and particle effects
		handleDrag(event, pX, pY);
		return false;
	}

	private Block findBlockAt(final float pX, final float pY) {

		// make sure figure is hit
		for (final Block block : blocks) {
			// Figures that isSelectable rejects can never be hit, even if they lie on top.
			if (isSelectable(block) && block.a(pX, pY)) {
				return block;
			}
		}
		return null;
	}

	protected void onBlockTapped(final Block block) {
		lightSpot.select(block);

		// if corresponding button is selected, complete figure
		if (menu.getSelectedId() >= 0) {
			if (menu.getSelectedId() != block.getId()) {
				// On a wrong figure, the light spot clears after 0.5 s and the token selection is
				// dropped at once.
				EntityUtils.runAfter(LevelScene.this, 0.5f, new Runnable() {
					@Override
					public void run() {
						lightSpot.deselect();
					}
				});
				menu.setSelectedButton(null);
			} else {
				final RowButton button = menu.getSelectedButton();
				final float[] center = button.I();
				completeBlock(block, block.p(), block.q(), button,
						center[0], 164.0f);
			}
		}
	}

	/**
	 * Called when selected button is dropped on block that it has to be placed
	 * on.
	 */
	@Override
	public void onButtonDropped(final RowButton button, final int blockId) {

		// button suits figure
		final Block block = (Block) lightSpot.getSelected();
		// Completes only if the figure under the light spot matches the dropped id; otherwise
		// nothing happens.
		if (block != null && blockId == block.getId()) {
			final float[] center = button
					.I();
			completeBlock(block, block.p(), block.q(), button,
					center[0], 164.0f);
		}
	}

	/**
	 * Return true if button should work for figure, false if nothing should
	 * happen.
	 */
	@Override
	public boolean isBlockAllowed(final int blockId) {
		final Block block = (Block) lightSpot.getSelected();
		// Refuses only when a different, not yet completed figure is lit, and clears that spot. An
		// empty spot or a completed figure allows the button.
		if (block != null && blockId != block.getId()
				&& !completedIds.contains(block.getId())) {
			lightSpot.select(null);
			return false;
		}
		return true;
	}

	/**
	 * Puts figure on stage, triggers dots particle effect and hides figure from
	 * the menu.
	 */
	private void completeBlock(final Block block, final float x1,
			final float y1, final RowButton button,
			final float x2, final float y2) {

		block.setShadowMode(Block.ShadowMode.NORMAL);
		menu.removeButton(button);
		// Block ids must be unique: the level ends when the set size reaches the block count.
		completedIds.add(block.getId());
		if (completedIds.size() == blocks.size()) {

			// on level complete
			onLevelComplete();
		} else {

			// dots effect, assuming figure is above actual label
			pathMover.setEndpoints(x2, y2, x1, y1);
			dotsParticles.a(true);

			// delay stop of generator
			pendingTimer = EntityUtils.runAfter(LevelScene.this, 1,
					new Runnable() {
						@Override
						public void run() {
							dotsParticles.a(false);
						}
					});
		}
	}

	/**
	 * Called when level is complete. It can be overriden in a derived class to
	 * provide another behaviour.
	 */
	protected void onLevelComplete() {
		GameController.getInstance().showNextLevel();
	}

	// === TOKEN DRAGGING =====================================================

	/**
	 * Returns list with level blocks.
	 * 
	 * @return list with figure sprites
	 */
	public List<Block> getBlocks() {
		return blocks;
	}

	/**
	 * Returns menu with figure tokens.
	 * 
	 * @return menu with tokens
	 */
	public ItemMenu getMenu() {
		return menu;
	}

	// === GETTER =============================================================

	/**
	 * Returns y-coordinate of menu.
	 * 
	 * @return y-coordinate in non-moving state
	 */
	public float getCenterY() {
		return centerY;
	}

	/**
	 * Recalculates positions of figures to align vertically.
	 */
	private void alignBlocks() {
		float min = Float.MAX_VALUE;
		float max = Float.MIN_VALUE;

		// determine vertical extent
		for (final org.andengine.c.b_2 entity : blocks) {
			// Vertical span is [y, y + s()]. For example, q() = 500, u() = 0.5 and s() = 100 give
			// 450 to 550.
			final float y = entity.q() - entity.u() * entity.s();
			min = Math.min(min, y);
			max = Math.max(max, y + entity.s());
		}

		// shift figures
		final float middle = (max + min) / 2 - centerY;
		for (final Block block : blocks) {
			block.e(block.q() - middle);
		}
	}

	protected Block findBlockById(final int blockId) {

		// find block with passed id
		for (final Block block : blocks) {
			if (block.getId() == blockId) {
				return block;
			}
		}
		return null;
	}

	private void handleDrag(final org.andengine.d.b.a_2 event, final float pX,
			final float pY) {

		// draggedToken stays null when no menu button lies under the touch, and the later branches
		// then do nothing.
		if (event.f()) {

			// get button from mouse coords
			draggedToken = menu.getButtonAt(pX, pY);

		} else if (draggedToken != null) {
			final float[] center = draggedToken.I();

			// token dragged out of the menu?
			if (event.h() && pY > 164.0f) {

				// disable menu movement
				menu.setScrollEnabled(false);

				// stop pending timer
				if (pendingTimer != null) {
					b(pendingTimer);
				}

				// configure particle effect
				dotsParticles.a(true);
				pathMover.setEndpoints(center[0], center[1], pX, pY);
			}

			// drop token?
			if (event.g() || event.j()) {
				// stop particle effect and moving menu
				dotsParticles.a(false);
				menu.setScrollEnabled(true);

				final Block block = findBlockAt(pX, pY);
				if (block != null && block.getId() == draggedToken.getId()) {
					// completes figure (and adds particle effect)
					menu.setSelectedButton(draggedToken);
					completeBlock(block, pX, pY, draggedToken,
							center[0], center[1]);
				}

				// restore our state
				draggedToken = null;
			}
		}
	}

	/**
	 * Returns two main buttons (back and reload).
	 * 
	 * @return list with main buttons.
	 */
	public List<org.andengine.c.f.a_2> getButtons() {
		// The returned list has a fixed size.
		return Arrays.asList(backButton, reloadButton);
	}

	public org.andengine.c.b_2 getDotsOverlay() {
		return dotsOverlay;
	}

}
