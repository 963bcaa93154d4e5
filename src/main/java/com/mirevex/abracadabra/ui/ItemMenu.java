/*
 * A horizontal row of RowButton tokens, one per LevelItem, placed in slots a third of r() wide
 * inside strip, whose offset is clamped between getMinScroll() and 0. onLoad has to run before
 * anything else, because it loads the textures and builds the buttons. Touches go through a(): a
 * press records a token, moves scroll the strip, and a release on the same token asks the
 * SceneListener whether to select it. removeButton and every scroll pass back through layout or
 * scrollTo, so the clamp always holds.
 */
package com.mirevex.abracadabra.ui;

import android.content.Context;

import com.mirevex.abracadabra.Textures;
import com.mirevex.abracadabra.level.Level;
import com.mirevex.abracadabra.level.LevelItem;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.l;
import org.andengine.c.a.r;

/**
 * The token menu along the bottom of a level: one token per level item, showing its figure, three
 * to a screen width. With more items it scrolls sideways.
 */
public class ItemMenu extends org.andengine.c.a_2 {

	/**
	 * The colours are handed out in turn by index, so tokens 0 to 3 get BLUE, WHITE, RED, BLUE.
	 */
	private static final RowButton.Color[] COLORS = RowButton.Color.values();

	private final List<LevelItem> items;
	private final List<RowButton> buttons = new ArrayList<RowButton>();
	/** Holds the tokens; its x is the scroll offset. */
	private final org.andengine.c.a_2 strip = new org.andengine.c.a_2();
	private final boolean scrollable;
	private boolean scrollEnabled = true;
	private SceneListener listener;
	private RowButton selectedButton;
	private RowButton touchedButton;
	private float lastX;
	private Textures textures;

	/**
	 * @param scrollItems
	 *            above zero when the items do not fit on one screen width
	 */
	public ItemMenu(final List<LevelItem> items, final int scrollItems) {
		this.items = items;
		// Taken only from scrollItems; a() never scrolls when this is false, whatever the number
		// of buttons.
		this.scrollable = scrollItems > 0;
		e(0f, 164f);
		c(strip);
	}

	public void setListener(final SceneListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads the figures and builds the tokens; called on the loader's thread once the width is set.
	 */
	public void onLoad(final org.andengine.b.a_2 engine, final Context context) {
		textures = new Textures(engine, context.getAssets());
		// The items are wrapped in a Level with id 0, only to pass them to loadLevelTextures.
		// release depends on textures being set here.
		textures.loadLevelTextures(new Level(0, items));
		for (int i = 0; i < items.size(); i++) {
			final int id = items.get(i).getId();
			final RowButton button = new RowButton(id, 0, 82f, COLORS[i % COLORS.length], engine.h());
			final org.andengine.opengl.c.c.b region = textures.getFigureTexture(id);
			final org.andengine.c.f.b_2 figure = new org.andengine.c.f.b_2(button.r() / 2,
					button.s() / 2, region, engine.h());
			// The scale is capped at 1: with button.r() at 120 and the larger of region.b() and
			// region.c() at 200, the factor is (120 - 20) / 200 = 0.5, and a small figure keeps 1.
			figure.k(Math.min(1f, (button.r() - 20f) / Math.max(region.b(), region.c())));
			button.c(figure);
			buttons.add(button);
			strip.c(button);
		}
		layout();
	}

	public void release() {
		textures.unloadAll();
	}

	private float getSlotWidth() {
		return r() / 3;
	}

	private void layout() {
		for (int i = 0; i < buttons.size(); i++) {
			// Each button is centred in its slot: with r() at 800, the slots are 266.67 wide and
			// the centres fall at 133.3, 400, 666.7 and 933.3.
			buttons.get(i).d((i + 0.5f) * getSlotWidth());
		}
		// Re-clamping the current offset is needed because removing a button raises getMinScroll:
		// from four buttons to three, the minimum goes from -266.67 to 0, and the strip snaps
		// back.
		scrollTo(strip.p());
	}

	private float getMinScroll() {
		// The lowest offset is how far the row of slots overhangs r(): four slots of 266.67 in 800
		// give -266.67, while three or fewer give 0.
		return Math.min(0f, r() - buttons.size() * getSlotWidth());
	}

	private void scrollTo(final float x) {
		// x is clamped first to at most 0 and then to at least getMinScroll(), so the strip never
		// moves right of its start or past its last slot.
		strip.d(Math.max(getMinScroll(), Math.min(0f, x)));
	}

	/**
	 * Shows that the menu scrolls: the tokens run to the far end and back at the given speed.
	 */
	public void showScrollHint(final float speed) {
		final float distance = -getMinScroll();
		// Nothing runs when the row fits. strip.H() comes before the new two-leg sequence, and
		// each leg lasts distance / speed: 266.67 at a speed of 200 is 1.33 per leg.
		if (scrollable && distance > 0) {
			strip.H();
			strip.a(new r(new l(distance / speed, 0f, -distance, org.andengine.f.g.a.d.a()),
					new l(distance / speed, -distance, 0f, org.andengine.f.g.a.d.a())));
		}
	}

	public void setScrollEnabled(final boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	public int getSelectedId() {
		return (selectedButton != null) ? selectedButton.getId() : -1;
	}

	public RowButton getSelectedButton() {
		return selectedButton;
	}

	public void setSelectedButton(final RowButton button) {
		if (selectedButton != null) {
			selectedButton.setSelected(false);
		}
		selectedButton = button;
		if (button != null) {
			button.setSelected(true);
		}
	}

	/**
	 * Takes a token out of the menu; the tokens after it close up.
	 */
	public void removeButton(final RowButton button) {
		// The selection is cleared first, so selectedButton never refers to a button that has left
		// the list.
		if (button == selectedButton) {
			setSelectedButton(null);
		}
		buttons.remove(button);
		button.D();
		layout();
	}

	public RowButton getButtonAt(final float x, final float y) {
		for (final RowButton button : buttons) {
			if (button.a(x, y)) {
				return button;
			}
		}
		return null;
	}

	public org.andengine.c.b_2 getButtonById(final int id) {
		for (final RowButton button : buttons) {
			if (button.getId() == id) {
				return button;
			}
		}
		return null;
	}

	/**
	 * A tap (down and up on the same token) selects the token if the listener allows it, and
	 * clears the selection if not. A move scrolls the menu when it can scroll.
	 */
	@Override
	public boolean a(final org.andengine.d.b.a_2 event, final float pX, final float pY) {
		if (event.f()) {
			touchedButton = getButtonAt(event.b(), event.c());
		} else if (event.h()) {
			if (scrollable && scrollEnabled) {
				// The shift is the finger's travel since the last event, since lastX is updated on
				// every event. Dropping touchedButton makes a drag followed by a release never
				// count as a tap. When scrolling is off, the token is kept.
				scrollTo(strip.p() + event.b() - lastX);
				touchedButton = null;
			}
		} else if (event.g() && touchedButton != null
				&& touchedButton == getButtonAt(event.b(), event.c())) {
			final RowButton button = touchedButton;
			// listener must be set by now; a release on a token with no listener throws a
			// NullPointerException.
			if (listener.isBlockAllowed(button.getId())) {
				setSelectedButton(button);
				listener.onButtonDropped(button, button.getId());
			} else {
				setSelectedButton(null);
			}
		}
		lastX = event.b();
		return true;
	}
}
