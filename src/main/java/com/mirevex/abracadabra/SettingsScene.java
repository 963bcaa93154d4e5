/*
 * Modal scene that shows a settings popup holding an about layer of image texts and four link
 * buttons: share, Facebook, Twitter and rate. While it is attached, GameController input is off
 * and the scene and its buttons are registered with the host scene; detaching undoes both. A touch
 * for which f() holds and the popup's a() rejects the point calls GameController.goBack(). The
 * popup is scaled up on physical screens under 6.5 inches diagonal.
 */
package com.mirevex.abracadabra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v4.app.ShareCompat;
import android.util.DisplayMetrics;

import com.mirevex.abracadabra.entity.SpriteBuilder;
import com.mirevex.abracadabra.scene.TransitionScene;
import com.mirevex.abracadabra.services.AppServices;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.d.d;
import org.andengine.opengl.d.e;

public class SettingsScene extends org.andengine.c.a_2 implements TransitionScene {

	private final org.andengine.c.f.b_2 popup;
	/**
	 * Filled by buildAboutLayer during construction, then registered and unregistered with the
	 * host scene in onAttached and onDetached.
	 */
	private final List<org.andengine.c.b_2> aboutButtons = new ArrayList<org.andengine.c.b_2>();

	public SettingsScene(e vbo) {
		GameController.getInstance().applyCamera(this);
		final GameTextures textures = GameResources.getInstance().gameTextures;
		popup = new org.andengine.c.f.b_2(r()/2, s()/2,
						textures.getRegion("settingsPopup"),
						vbo);
		c(popup);
		// buttonListener is set by a field initialiser, and those run before the constructor body,
		// so it is already set when buildAboutLayer attaches it.
		popup.c(buildAboutLayer(textures, vbo));
        //Enlarge the popup on screens smaller than 6.5 inches diagonally
        DisplayMetrics dm = GameResources.getInstance().activity.getResources().getDisplayMetrics();
        // Pixels divided by dpi give inches per side, and the diagonal is the square root of the
        // sum of their squares. For 1080x1920 at 480 dpi the sides are 2.25 and 4.0 inches and the
        // diagonal is 4.59, so the scale is 1.55.
        float xs = (float) Math.pow(dm.widthPixels/dm.xdpi, 2);
        float ys = (float) Math.pow(dm.heightPixels/dm.ydpi, 2);
        if((float) Math.sqrt((ys+xs)) < 6.5f){
            popup.k(1.55f);
        } else {
            popup.k(1.0f);
        }
	}

	@Override
	public void onAttached(org.andengine.c.d.e scene) {
		// Input is turned off before registering; onDetached turns it back on and unregisters the
		// scene and buttons in the same order.
		GameController.getInstance().setInputEnabled(false);
		scene.a((d) this);
		for(org.andengine.c.b_2 s: aboutButtons)
			scene.a((d) s);
	}

	@Override
	public void onDetached(org.andengine.c.d.e scene) {
		GameController.getInstance().setInputEnabled(true);
		scene.b((d) this);
		for(org.andengine.c.b_2 s: aboutButtons)
			scene.b((d) s);
	}

	@Override
	public boolean a(org.andengine.d.b.a_2 pSceneTouchEvent,
					 float pTouchAreaLocalX,
					 float pTouchAreaLocalY) {
		// Returns true only after starting goBack; every other event returns false so it can pass
		// on.
		if (pSceneTouchEvent.f() &&
            !popup.a(pTouchAreaLocalX, pTouchAreaLocalY)) {
			GameController.getInstance().goBack();
			return true;
		}
		return false;
	}

	private org.andengine.c.b_2 buildAboutLayer(GameTextures textures, e vbo) {
		final org.andengine.c.a_2 layer = new org.andengine.c.a_2(0, 0,
										   popup.r(), popup.s());
		layer.b(0, 0);
		
		final SpriteBuilder builder = new SpriteBuilder(layer, textures, vbo);
		builder.setAnchor(0, -1);
		{ // Title text
			builder.placeRegion("settings_about_title",
								0, 495).setAnchorCenter(0.5f, 0);
		}
		{ // main text
			final PointF[] posList = new PointF[] {
				new PointF(191, 541), new PointF(339, 542), new PointF(489, 556),
				new PointF(191, 432), new PointF(339, 463), new PointF(489, 478),
			};
			builder.setAnchor(-1, -1);
			for (int i = 0; i < posList.length; i++) {
				// Layout positions are shifted by (158, 228) into layer space, so the first text
				// at (191, 541) lands at (33, 313). The regions used are settings_about_text_0 to
				// settings_about_text_5.
				builder.placeRegion("settings_about_text_" + i,
									posList[i].x-158, posList[i].y-228).setAnchorCenter(0, 0);
			}
		}
		{ // Ending text
			builder.placeRegion("settings_about_text",
								33, 391).setAnchorCenter(0, 0);
		}
		{ // Popap buttons
			builder.placeRegion("settings_about_btnPopap",
								241, 446).setAnchorCenter(0, 0);
			builder.placeRegion("settings_about_btnVisualizers",
								137, 418).setAnchorCenter(0, 0);
		}
		{
			final String[] names = new String[] {"Mail", "Facebook", "Twitter", "Rate"};
			final PointF[] posList = new PointF[] {
				new PointF(191, 346),
				new PointF(278, 348),
				new PointF(366, 348),
				new PointF(451, 354)
			};
			org.andengine.c.f.a_2 sprite;
			for(int i = 0; i < names.length; i++) {
				// Buttons use an x offset of 108 instead of 158, so Mail at (191, 346) becomes
				// (83, 118). Index i goes to d(), and the listener's cases 0 to 3 follow the order
				// of names.
				sprite = new org.andengine.c.f.a_2(posList[i].x-108,
											  posList[i].y-228,
											  textures.getTiledRegion("settings_about_btn" + names[i]),
											  vbo);
				sprite.b(0, 1);
				sprite.d(i);
				sprite.a(buttonListener);
				layer.c(sprite);
				// Kept so that onAttached can register each button with the host scene.
				aboutButtons.add(sprite);
			}
		}
		return layer;
	}

	private final org.andengine.c.f.a_2.a_3 buttonListener = new org.andengine.c.f.a_2.a_3(){

		@Override
		public void a(org.andengine.c.f.a_2 pButton,
										float pTouchAreaLocalX,
										float pTouchAreaLocalY) {
			// The activity is read at click time from GameResources, which onDestroy clears.
			final Activity activity = GameResources.getInstance().activity;
			switch (pButton.n()) {
			case 0:
                // The banner is hidden before the share chooser opens.
                if(AppServices.getInstance().isBannerVisible()) {
                    AppServices.getInstance().hideBanner();
                }
				ShareCompat.IntentBuilder
					.from(activity)
					.setSubject(activity.getString(R.string.share_subject))
					.setText(activity.getString(R.string.store_url))
					.setType("plain/text")
					.startChooser();
				break;
			case 1:
				activity.startActivity(
					new Intent(Intent.ACTION_VIEW,
							   Uri.parse(activity.getString(R.string.facebook_url))));
				break;
			case 2:
				activity.startActivity(
					new Intent(Intent.ACTION_VIEW,
							   Uri.parse(activity.getString(R.string.twitter_url))));
				break;
			case 3:
					org.andengine.f.b_2.a(activity, activity.getApplication().getPackageName());
				break;
			// Any other value does nothing.
			default:
				break;
			}
			
		}
		
	};

}
