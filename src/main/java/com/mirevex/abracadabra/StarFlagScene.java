/*
 * Animated menu background. A texture and a gradient rectangle are blended over a base colour that
 * steps through three colours, and on top sit a light spot, pulsing stars with shadows and three
 * swaying flag stripes with shadows. Stars and shadows are kept in SparseArrays keyed by slot
 * index, so each star can be matched to its shadow. setFlagsVisible and setStarsVisible fade whole
 * groups through fadeSprite and do nothing when the state is already current. Each frame, a(...)
 * passes the elapsed time on to a after the superclass update.
 */
package com.mirevex.abracadabra;

import android.graphics.PointF;
import android.util.SparseArray;

import com.mirevex.abracadabra.entity.RunnableOnEnd;
import com.mirevex.abracadabra.entity.ShapeModifier;
import com.mirevex.abracadabra.entity.SpriteBuilder;
import com.mirevex.abracadabra.ui.MenuLightSpot;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.q;
import org.andengine.c.a.r;
import org.andengine.c.a.u;
import org.andengine.c.d.a.a.c;
import org.andengine.c.d.a.b;
import org.andengine.opengl.d.e;

public class StarFlagScene extends b {

	/**
	 * The three background colours, given as hex RGB; colorOne is also the starting colour passed
	 * to the superclass.
	 */
	private static final org.andengine.f.a.b.a_2
		colorOne = GameResources.createColor(0x6E86A2),
		colorTwo = GameResources.createColor(0xA2846E),
		colorThree = GameResources.createColor(0x6EA2A1);
	/**
	 * Fifteen star slots. Placement adds 175 to y, so the first slot is drawn at (42, 427).
	 */
	private static final PointF starPositions[] = new PointF[] {
		new PointF(42, 252),
		new PointF(12, 350),
		new PointF(160, 719),
		new PointF(50, 780),
		new PointF(141, 897),
		new PointF(469, 999),
		new PointF(646, 812),
		new PointF(737, 747),
		new PointF(600, 697),
		new PointF(662, 676),
		new PointF(710, 543),
		new PointF(673, 415),
		new PointF(757, 133),
		new PointF(560, 116),
		new PointF(432, 67)
	};
	private MenuLightSpot lightSpot;
	private final SparseArray<org.andengine.c.b_2> starShadowSprites = new SparseArray<org.andengine.c.b_2>();
	private final SparseArray<org.andengine.c.b_2> starSprites = new SparseArray<org.andengine.c.b_2>();
	private final List<org.andengine.c.b_2> flagStripes = new ArrayList<org.andengine.c.b_2>(3);
	/**
	 * Both start true to match the initial layout; the setters compare against them to skip fades
	 * that would change nothing.
	 */
	private boolean flagsVisible = true;
	private boolean starsVisible = true;
	
	public StarFlagScene(e pVBOManager) {
		super(colorOne.a(), colorOne.b(), colorOne.c(), new org.andengine.c.a_2());
		GameController.getInstance().applyCamera(a);
		final SpriteBuilder builder =
				new SpriteBuilder(a,
								  GameResources.getInstance().gameTextures,
								  pVBOManager);
		{ // background texture
			builder.setAnchor(0, 0)
				   .placeRegion("bgRoundGradient", 0, 0)
				   .fitInsideRoot()
				   .setBlendMode(SpriteBuilder.BlendMode.MULTIPLY);
		}
		{ // add a background color
			final org.andengine.c.c.a_2 rect =
					new org.andengine.c.c.a_2(0, 0, a.r(), a.s(), pVBOManager);
			rect.a(GameResources.createColor(0x391B03),
				   GameResources.createColor(0x0B0415),
				   0, -1);
			builder.setChild(rect)
				   .moveTo(0, 0)
				   .setBlendMode(SpriteBuilder.BlendMode.SCREEN);
		}
		{ // background color modifier
			final org.andengine.f.g.a.d easing = org.andengine.f.g.a.d.a();
			// Each a_2 step goes from one colour to the next with 1 and the shared easing, and a
			// ShapeModifier(5) comes before it. The last step returns to colorOne, so the chain
			// ends on the colour the constructor starts with.
			a(new c(
				new org.andengine.c.d.a.a.d(
					new ShapeModifier(5),
					new org.andengine.c.d.a.a.a_2(1, colorOne, colorTwo, easing),
					new ShapeModifier(5),
					new org.andengine.c.d.a.a.a_2(1, colorTwo, colorThree, easing),
					new ShapeModifier(5),
					new org.andengine.c.d.a.a.a_2(1, colorThree, colorOne, easing)
				)
			));
		}
		{ // Add a spot light effect
			lightSpot = new MenuLightSpot(pVBOManager);
			// Placed at half of a.r() and 306 below a.s(), with 306 as the third argument. Its
			// z-index of -1000 is lower than the -900 used by the shadows.
			lightSpot.moveTo(a.r()/2,
										   a.s()-306,
										   306);
			builder.setChild(lightSpot)
				   .setZIndex(-1000);
		}
		addStars(builder.resetAlignment());
		addFlagStripes(builder.resetAlignment());
		a.F();
	}

	private void addStars(SpriteBuilder builder) {
		for (int i = 0; i < starPositions.length; i++) {
			// xi comes from b(1f, 2f) and yi from b(0.8f, 0.98f), computed again for each slot.
			float xi = org.andengine.f.f.b.b(1f, 2f),
				  yi = org.andengine.f.f.b.b(0.8f, 0.98f);
			// The two q steps share xi and use mirrored values, 1 to yi and then yi to 1, so the
			// sequence ends at its starting value.
			org.andengine.c.a.i pulseModf = new org.andengine.c.a.j(new r(
				new q(xi, 1, yi),
				new q(xi, yi, 1)
			));
			// Every slot gets a shadow keyed by i, whether or not it has a star.
			builder.placeRegion("star_shadow:" + i,
								starPositions[i].x,
								starPositions[i].y+175)
				   .setZIndex(-900)
				   .applyModifier(pulseModf)
				   .putInto(i, starShadowSprites);
			// check whether a star goes in this spot
			if (GameTextures.starIndices.contains(i)) {
				// setVisible hides the shadow just placed: the star starts shown, as starsVisible says.
				builder.setVisible(false)
					   .placeRegion("star:" + i,
									starPositions[i].x,
									starPositions[i].y+175)
					   .applyModifier(pulseModf.e())
					   .putInto(i, starSprites);
			}
		}
	}
	
	private void addFlagStripes(SpriteBuilder builder) {
		// Per-stripe tables for indices 0 to 2: stripe y, vertical anchor, shadow y offset and
		// shadow x. Stripe 0 sits at y 320 with its shadow at (0, 307), and stripe 2 sits at y -11
		// with its shadow at (-30, 0).
		final int[] yPos = {320, 370, -11};
		final float[] anchors = {-1, 1, 1};
		final int[] shadowPos = {-13, 14, 11},
					shadowXPos = {0, 0, -30};
		for (int i = 0; i < yPos.length; i++) {
			// Stripe 1 gets xAmt 1 and yAmt 2, while stripes 0 and 2 get -4 and -1. The two u
			// steps swap their from and to values, so the sequence ends where it started.
			final float rdmRate = org.andengine.f.f.b.b(2f, 4f),
						xAmt = (i==1) ? 1 : -4,
						yAmt = (i==1) ? 2 : -1;
			final org.andengine.c.a.i modifier = new org.andengine.c.a.j(new r(
				new u(rdmRate, -xAmt, xAmt, 0, yAmt),
				new u(rdmRate, xAmt, -xAmt, yAmt, 0)
			));
			builder.setAnchor(1, anchors[i])
							   .placeRegion("flag_stripe_shadow:" + i, shadowXPos[i], yPos[i]+shadowPos[i])
							   .setAnchorCenter(1, 1)
							   .setZIndex(-900)
							   .setSkewCenter(0.5f, 0.5f)
							   .setAlpha(0.8f)
							   .applyModifier(modifier.e());
			// The shadow takes modifier.e() and the stripe takes the original. Only stripes go
			// into flagStripes, so setFlagsVisible does not fade the shadows.
			builder.placeRegion("flag_stripe:" + i,
								0, yPos[i])
								   .setZIndex(100)
								   .setAnchorCenter(1, 1)
								   .setSkewCenter(0.5f, 0.5f)
								   .applyModifier(modifier)
								   .addTo(flagStripes);
		}
	}
	
	@Override
	public void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		a.a(pSecondsElapsed);
	}

	public void setFlagsVisible(boolean val) {
		// An unchanged value returns early, so repeated calls do not restart the fades.
		if (val != flagsVisible) {
			flagsVisible = val;
			for(org.andengine.c.b_2 s: flagStripes) {
				fadeSprite(s, val);
			}
		}
	}

	public void setStarsVisible(boolean val) {
		if (val != starsVisible) {
			starsVisible = val;
			// Only slots that have a star are visited. keyAt(i) gives the slot index shared by
			// both arrays, so shadows without a star never change.
			for(int i = 0; i < starSprites.size(); i++) {
				fadeSprite(starSprites.valueAt(i), val);
				// the shadow shows while its star is hidden
				fadeSprite(starShadowSprites.get(starSprites.keyAt(i)), !val);
			}
		}
	}
	
	public void fadeSprite(final org.andengine.c.b_2 s, boolean in) {
		// Fading in runs from 0 to 1 and fading out from 1 to 0, over 0.4 in a_2.
		final float inVal = (in) ? 0 : 1,
					 outVal = (in) ? 1 : 0;
		// c(true) is applied before the fade-in starts, while c(false) waits for the fade-out to
		// end through RunnableOnEnd.
		if (in)
			s.c(true);
		s.b(inVal);
		final org.andengine.c.a.i fade = new org.andengine.c.a.a_2(0.4f, inVal, outVal);
		s.a(fade);
		if (!in)
			fade.a(new RunnableOnEnd(new Runnable() {
				@Override
				public void run() {
					s.c(false);
				}
			}));
	}
	
	public MenuLightSpot getLightSpot() {
		return lightSpot;
	}

}
