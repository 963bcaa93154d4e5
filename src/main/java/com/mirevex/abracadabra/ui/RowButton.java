/*
 * A card over the "cards" tiled region. The frame index is computed from the colour and the active
 * flag, and the tint from the lit flag. Every new card starts active and unlit. getId returns the
 * id given at construction.
 */
package com.mirevex.abracadabra.ui;

import com.mirevex.abracadabra.GameResources;

/**
 * One slanted card over the cards sheet, which holds a row of tiles per colour: the full colour,
 * then its greyed, inactive form. As a token in the item menu it carries a level item's id, in the
 * menu's rows, 0.
 */
public class RowButton extends org.andengine.c.f.c implements SelectableEntity {

	public enum Color {
		BLUE, WHITE, RED
	}

	/** Colour of the glow on the front card of an inactive row. */
	public static final org.andengine.f.a.b.a_2 INACTIVE_COLOR = new org.andengine.f.a.b.a_2(0.5f, 0.5f, 0.5f, 1f);

	/**
	 * Each colour channel is at 0.8, so an unlit card is slightly darker than a lit one.
	 */
	private static final org.andengine.f.a.b.a_2 UNLIT_COLOR = new org.andengine.f.a.b.a_2(0.8f, 0.8f, 0.8f, 1f);

	private final int id;
	private final Color color;

	public RowButton(final int id, final float x, final float y, final Color color,
			final org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, GameResources.getInstance().gameTextures.getTiledRegion("cards"),
				vertexBufferObjectManager);
		this.id = id;
		this.color = color;
		setActive(true);
		setSelected(false);
	}

	public int getId() {
		return id;
	}

	/**
	 * Lit: the card shows at full brightness (the front card of a row, the selected token).
	 */
	@Override
	public void setSelected(final boolean lit) {
		a(lit ? org.andengine.f.a.b.a_2.a : UNLIT_COLOR);
	}

	/**
	 * Active: the card shows its colour; inactive: its greyed tile.
	 */
	public void setActive(final boolean active) {
		// Each colour takes two adjacent tiles, full first: BLUE gives 0 or 1, WHITE 2 or 3, and
		// RED 4 or 5 (active or inactive).
		a(color.ordinal() * 2 + (active ? 0 : 1));
	}
}
