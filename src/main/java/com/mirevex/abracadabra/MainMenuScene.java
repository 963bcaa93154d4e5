package com.mirevex.abracadabra;

import com.mirevex.abracadabra.ui.ButtonRow;
import com.mirevex.abracadabra.ui.RowButton;
import com.mirevex.abracadabra.scene.TransitionScene;
import com.mirevex.abracadabra.services.AppServices;
import com.mirevex.abracadabra.entity.SpriteBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.andengine.opengl.d.e;

/**
 * Simple main menu.
 * 
 */
public class MainMenuScene extends org.andengine.c.a_2 implements TransitionScene {

	/** Buffer manager used for the sprites. */
	private final e vbo;

	/** Textures. */
	private final GameTextures textures;

	// === MAIN BUTTON ========================================================

	/** List with buttons. */
	private final List<ButtonRow> buttons = new ArrayList<ButtonRow>(3);

	/** Currently selected button. */
	private ButtonRow selectedButton;

	/** Vertical position of the level buttons. */
	private float buttonY;

	// === OTHER ELEMENTS =====================================================

	/** Help sprite. */
	private final org.andengine.c.f.a_2 helpButton;

	/** Settings button. */
	private final org.andengine.c.f.a_2 settingsButton;

	/** Dots overlay. */
	private org.andengine.c.b_2 dotsOverlay;

	/** Items for title. */
	private final List<org.andengine.c.b_2> sprites = new ArrayList<org.andengine.c.b_2>();

	/** Lock sprite. */
	private org.andengine.c.b_2 lockSprite;

	/** Settings scene. */
	private SettingsScene settingsScene;

	/** Whether the observer is registered. */
	private boolean observing;

	/** Observer listening for game changes. */
	private Observer updateObserver = new Observer() {
		@Override
		public void update(final Observable observable, final Object data) {
			updateButtonStates();
		}
	};

	/**
	 * Constructs the scene object.
	 * 
	 * @param vbo
	 *            buffer manager used for the sprites
	 */
	public MainMenuScene(final e vbo) {

		// remember buffer manager
		this.vbo = vbo;

		// apply camera
		GameController.getInstance().applyCamera(this);
		textures = GameResources.getInstance().gameTextures;
		// s() is truncated before scaling. For example, s() = 1280.6 gives 1280 × 0.35 = 448.
		buttonY = (int) s() * 0.35f;
		lockSprite = new org.andengine.c.f.b_2(r() - 42, buttonY,
				textures.getRegion("fullVersionLock"), vbo);
		lockSprite.o(1.0f);
		lockSprite.e(10);
		c(lockSprite);

		// create title and decorations
		createTitle();
		createDecorations();

		// create buttons
		refreshButtons();

		// create settings button
		settingsButton = new org.andengine.c.f.a_2(0, 0,
				textures.getTiledRegion("menuSettingsBtn"), vbo) {

			@Override
			public boolean a(final org.andengine.d.b.a_2 event, final float pX,
					final float pY) {
				if (event.g() && c()) {
					GameResources.getInstance().settingsSound.d();
					openSettings();
				}
				super.a(event, pX, pY);
				return true;
			}
		};

		// create help button
		helpButton = new org.andengine.c.f.a_2(734,
				1124, textures.getTiledRegion("menuHelpBtn"),
				vbo) {
			@Override
			public boolean a(final org.andengine.d.b.a_2 event, final float pX,
					final float pY) {
				if (event.g() && c()) {
					GameResources.getInstance().settingsSound.d();
					GameController.getInstance().showTutorial();
				}
				super.a(event, pX, pY);
				return true;
			}
		};

		// add buttons to pad
		final SpriteBuilder builder = new SpriteBuilder(this, textures, vbo);
		builder.setAnchor(-1, 1);
		builder.setChild(settingsButton).moveTo(66, 66)//
				.addTo(sprites);
		builder.setAnchor(1, 1);
		builder.setChild(helpButton).moveTo(66, 66)//
				.addTo(sprites);
	}

	/**
	 * Opens the game settings.
	 */
	private void openSettings() {
		if (settingsScene == null) {
			settingsScene = new SettingsScene(vbo);
		}

		// push scene
		GameController.getInstance().pushLayer(settingsScene);
	}

	/**
	 * Creates title sprites and decorations.
	 */
	private void createTitle() {

		// add decorations
		final SpriteBuilder builder = new SpriteBuilder(this, textures, vbo);
		builder.placeRegion("animal:1", 23, 38).setAnchorCenter(0.0f, 0.0f)
				.addTo(sprites);
		builder.placeRegion("animal:3", 176, 38).setAnchorCenter(0.0f, 0.0f)
				.addTo(sprites);
		builder.placeRegion("animal:4", 583, 38).setAnchorCenter(0.0f, 0.0f)
				.addTo(sprites);
		builder.placeRegion("animal:2", 80, 680).setAnchorCenter(0.5f, 0.0f)
				.addTo(sprites);

		// add title
		builder.setAnchor(0, 1);
		builder.placeRegion("menuTitle", 0, 275).addTo(sprites);
		builder.placeRegion("menuSubtitle", 0, 388).addTo(sprites);
		builder.setAnchor(1, 1).placeRegion("animal:0", 23, 25)
				.setAnchorCenter(1.0f, 1.0f).addTo(sprites);

		// create dots overlay
		dotsOverlay = GameController.getInstance().createDotsOverlay();
		c(dotsOverlay);
	}

	/**
	 * Refreshes the buttons.
	 */
	public void refreshButtons() {
		final SpriteBuilder builder = new SpriteBuilder(this, textures, vbo);

		// remove the buttons
		builder.disposeAll(buttons);
		buttons.clear();

		// create first button
		builder.setChild(//
				new ButtonRow(textures.getLevelSetTexture(1), vbo,
						RowButton.Color.BLUE, RowButton.Color.WHITE, RowButton.Color.RED))//
				.moveTo(168, buttonY)//
				.addTo(buttons);

		// create second button
		builder.setChild(//
				new ButtonRow(textures.getLevelSetTexture(2), vbo, RowButton.Color.RED,
						RowButton.Color.BLUE, RowButton.Color.WHITE, RowButton.Color.RED))//
				.moveTo(400, buttonY)//
				.addTo(buttons);

		// create third button
		builder.setChild(//
				new ButtonRow(textures.getLevelSetTexture(3), vbo,
						RowButton.Color.WHITE, RowButton.Color.BLUE, RowButton.Color.RED,
						RowButton.Color.WHITE, RowButton.Color.BLUE))//
				.moveTo(634, buttonY)//
				.addTo(buttons);

		// re-sort children
		F();

		// proper state
		updateButtonStates();
	}

	/**
	 * Creates a row of alternately colored decoration buttons.
	 */
	private void createDecorations() {
		float x = 65;
		RowButton.Color color = RowButton.Color.RED;
		// Six buttons alternate RED and WHITE at x = 65, 199, 333, 467, 601 and 735.
		for (int i = 0; i < 6; i++) {
			c(new RowButton(0, x, -58, color, vbo));
			color = (color == RowButton.Color.RED) ? RowButton.Color.WHITE : RowButton.Color.RED;
			x += 134;
		}
	}

	// === EVENT HANDLING =====================================================

	@Override
	public boolean a(final org.andengine.d.b.a_2 event, final float pX,
			final float pY) {
		boolean consumed = true;

		// lock tapped? ask for the full version
		if (lockSprite.k() && event.f() && lockSprite.a(pX, pY)) {
			AppServices.getInstance().requestFullVersion();
			// in full version or version locked but not tapped?
		} else {

			// return touched label (null otherwise)
			final ButtonRow button = findButtonAt(event.b(),
					event.c());

			// tap up? tap in? drag in? activate selected button.
			if (button == null || event.f() || event.h()) {
				setSelectedButton(button);
			} else if (event.g()
					&& button.getState() != ButtonRow.ButtonState.INACTIVE) {

				// tap up? button available?
				selectButton(button);
			}

			// this click is consumed (label is tapped)?
			consumed = (button != null);
			// Only events that hit a row are consumed; the touch particles stop just for those.
			if (consumed) {

				// stop touch visualization particle effect
				GameController.getInstance().getTouchParticles().a(false);
			}
		}
		return consumed;
	}

	/**
	 * Called when button is selected. Starts the game.
	 * 
	 * @param button
	 *            button view
	 */
	private void selectButton(final ButtonRow button) {
		// start level
		GameController.getInstance().showLevel(button.getButtonCount());
	}

	/**
	 * Returns touched button.
	 * 
	 * @param pX
	 *            x-coordinate
	 * @param pY
	 *            y-coordinate
	 * @return button tapped.
	 */
	private ButtonRow findButtonAt(final float pX, final float pY) {
		for (final ButtonRow button : buttons) {
			if (button.a(pX, pY)) {
				return button;
			}
		}
		return null;
	}

	/**
	 * Sets currently selected button to update state.
	 * 
	 * @param button
	 *            button object to select or null to deselect
	 */
	private void setSelectedButton(final ButtonRow button) {
		// Repeated selection is ignored; passing null re-activates every row.
		if (selectedButton != button) {
			for (final ButtonRow b : buttons) {
				assert b != null;
				b.setHighlighted(b == button);
				b.setActive(button == null || b == button);
			}
			selectedButton = button;
		}
	}

	@Override
	public void onAttached(final org.andengine.c.d.e touchManager) {

		// register this as sprite listener
		touchManager.a((org.andengine.c.d.d) this);
		touchManager.a((org.andengine.c.d.d) settingsButton);
		touchManager.a((org.andengine.c.d.d) helpButton);
		// The flag keeps observer add and delete paired across repeated show and hide.
		if (!observing) {
			AppServices.getInstance().addObserver(updateObserver);
			observing = true;
		}
		updateButtonStates();
	}

	@Override
	public void onDetached(final org.andengine.c.d.e touchManager) {

		// unregister this sprite listener
		touchManager.b((org.andengine.c.d.d) this);
		touchManager.b((org.andengine.c.d.d) settingsButton);
		touchManager.b((org.andengine.c.d.d) helpButton);
		if (observing) {
			AppServices.getInstance().deleteObserver(updateObserver);
			observing = false;
		}
	}

	/**
	 * Updates all button states and switches.
	 */
	private void updateButtonStates() {
		final boolean fullVersion = AppServices.getInstance().isFullVersion();
		for (final ButtonRow button : buttons) {
			if (!fullVersion) {

				// disable all but first button
				button.setState(button.getButtonCount() == 3 ? ButtonRow.ButtonState.ALWAYS_PRESSED
						: ButtonRow.ButtonState.INACTIVE);
			} else {
				button.setState(ButtonRow.ButtonState.NORMAL);
			}
		}

		// switch center button
		if (fullVersion) {
			// Index access relies on refreshButtons always building three rows. The full version
			// uses the original x values; otherwise the rows move right.
			buttons.get(1).d(400f);
			buttons.get(2).d(634f);
		} else {
			buttons.get(1).d(456f);
			buttons.get(2).d(660f);
		}

		// full version?
		lockSprite.c(!fullVersion);
	}

	public ButtonRow getSelectedButton() {
		return selectedButton;
	}

	public List<ButtonRow> getButtons() {
		return buttons;
	}

	public List<org.andengine.c.b_2> getSprites() {
		return sprites;
	}

	public org.andengine.c.b_2 getDotsOverlay() {
		return dotsOverlay;
	}

	public org.andengine.c.b_2 getLockSprite() {
		return lockSprite;
	}

}
