/*
 * A level figure drawn as either its figure or its shadow. setShadowMode turns on exactly one of
 * the two and sets how strong the shadow is. setSelected, the SelectableEntity hook, moves an
 * unplaced block between MILD_SHADOW and SHARP_SHADOW, and leaves a NORMAL block as it is.
 */
package com.mirevex.abracadabra.ui;

/**
 * One figure of a level: its figure texture over its shadow texture. Until it is placed only the
 * shadow shows, mild, or sharp while the light spot is on it.
 */
public class Block extends org.andengine.c.a_2 implements SelectableEntity {

	public enum ShadowMode {
		/** Not placed yet. */
		MILD_SHADOW,
		/** Not placed yet, lit by the light spot. */
		SHARP_SHADOW,
		/** Placed: the figure shows. */
		NORMAL
	}

	private final int id;
	private final org.andengine.c.f.b_2 figure;
	private final org.andengine.c.f.b_2 shadow;
	private ShadowMode shadowMode;

	public Block(final int id, final float x, final float y,
			final org.andengine.opengl.c.c.b figureRegion,
			final org.andengine.opengl.c.c.b shadowRegion,
			final org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, figureRegion.b(), figureRegion.c());
		this.id = id;
		shadow = new org.andengine.c.f.b_2(r() / 2, s() / 2, shadowRegion,
				vertexBufferObjectManager);
		figure = new org.andengine.c.f.b_2(r() / 2, s() / 2, figureRegion,
				vertexBufferObjectManager);
		c(shadow);
		c(figure);
		// Running the setter here sets the flags on both children at once, so shadowMode is never
		// null after construction.
		setShadowMode(ShadowMode.MILD_SHADOW);
	}

	public int getId() {
		return id;
	}

	public ShadowMode getShadowMode() {
		return shadowMode;
	}

	public void setShadowMode(final ShadowMode shadowMode) {
		this.shadowMode = shadowMode;
		// Exactly one child gets true. The shadow gets 1 only for SHARP_SHADOW and 0.5 otherwise,
		// which includes NORMAL, where the shadow is already switched off.
		figure.c(shadowMode == ShadowMode.NORMAL);
		shadow.c(shadowMode != ShadowMode.NORMAL);
		shadow.b(shadowMode == ShadowMode.SHARP_SHADOW ? 1f : 0.5f);
	}

	@Override
	public void setSelected(final boolean selected) {
		// A placed figure keeps NORMAL.
		if (shadowMode != ShadowMode.NORMAL) {
			setShadowMode(selected ? ShadowMode.SHARP_SHADOW : ShadowMode.MILD_SHADOW);
		}
	}
}
