/*
 * Registers every image region the game uses under a string key, all read from the "gfx/menu/"
 * asset folder, so other code can fetch them by name through getRegion. Plain regions and tiled
 * regions are added one by one. Numbered families are built in loops, with keys of the form
 * "prefix:index" matched to files named with the same index. getLevelSetTexture maps a level set
 * id onto the "level_set:" family. loadTextures must run before any lookup, and GameResources.load
 * calls it right after construction.
 */
package com.mirevex.abracadabra;

import android.content.res.AssetManager;

import com.mirevex.abracadabra.entity.TextureRegionCache;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.f;

public class GameTextures extends TextureRegionCache<String> {

    /**
     * Only these star positions have a star image, so "star:" keys exist just for them, while
     * shadows exist for every index 0 to 14.
     */
    public static Set<Integer> starIndices = new HashSet<Integer>(Arrays.asList(0, 2, 3, 5, 7, 8, 10, 12, 14));

    public GameTextures(org.andengine.b.a_2 engine, AssetManager assets) {
        super(engine, assets);
    }

    public void loadTextures() {
        // Must come before the loads, because every file name below is given relative to this
        // prefix.
        setAssetPrefix("gfx/menu/");
        // Only screenOverlay, bgRoundGradient, dotsOverlay and menuTouchParticle pass an extra f
        // option; every other plain region uses the two-argument call.
        loadRegion("screenOverlay", "menu_overlay.png", f.f);
        loadRegion("bgRoundGradient", "bg_round_gradient.png", f.f);
        loadRegion("dotsOverlay", "menu_bg_dots.png", f.g);
        loadRegion("menuTitle", "menu_title.png");
        loadRegion("menuSubtitle", "menu_subtitle.png");
        loadRegion("menuLightSpot", "menu_light_spot.png");
        loadRegion("menuTouchParticle", "touch_particle.png", f.e);
        loadRegion("helpCursor", "game_cursor.png");
        loadRegion("fullVersionLock", "full_version_lock.png");
        // "cards" is loaded with the numbers 2 and 3, while every other tiled region here uses 2
        // and 1.
        loadTiledRegion("cards", "cards.png", 2, 3);
        loadTiledRegion("menuSettingsBtn", "menu_btn_settings.png", 2, 1);
        loadTiledRegion("menuHelpBtn", "menu_btn_help.png", 2, 1);
        loadTiledRegion("menuSwitch", "switch_en.png", 2, 1);
        loadTiledRegion("gameBackBtn", "game_btn_back.png", 2, 1);
        loadTiledRegion("gameReloadBtn", "game_btn_reload.png", 2, 1);
        loadTiledRegion("yellowDot", "yellow_dot.png", 2, 1);
        loadRegion("settingsPopup", "settings_popup.png");
        loadTiledRegion("settings_about_btnFacebook", "settings_about_btnFacebook_en.png", 2, 1);
        loadTiledRegion("settings_about_btnMail", "settings_about_btnMail_en.png", 2, 1);
        loadTiledRegion("settings_about_btnRate", "settings_about_btnRate_en.png", 2, 1);
        loadTiledRegion("settings_about_btnTwitter", "settings_about_btnTwitter_en.png", 2, 1);
        loadRegion("settings_about_btnPopap", "settings_about_btnPopap_en.png");
        loadRegion("settings_about_btnVisualizers", "settings_about_btnVisualizers_en.png");
        loadRegion("settings_about_text_0", "settings_about_text_0_en.png");
        loadRegion("settings_about_text_1", "settings_about_text_1_en.png");
        loadRegion("settings_about_text_2", "settings_about_text_2_en.png");
        loadRegion("settings_about_text_3", "settings_about_text_3_en.png");
        loadRegion("settings_about_text_4", "settings_about_text_4_en.png");
        loadRegion("settings_about_text_5", "settings_about_text_5_en.png");
        loadRegion("settings_about_text", "settings_about_text_en.png");
        loadRegion("settings_about_title", "settings_about_title_en.png");

        // This family is numbered 1 to 3, unlike the zero-based loops below; getLevelSetTexture
        // depends on that.
        for (int i = 1; i <= 3; i++) {
            loadRegion("level_set:" + i, "level_set_icon_" + i + ".png");
        }

        // For example, index 7 registers "star:7" from game_star_7.png, but no "star:1" key is
        // ever created.
        for (int i : starIndices) {
            loadRegion("star:" + i, "game_star_" + i + ".png");
        }

        // Shadows cover all fifteen indices, including those with no star image.
        for (int i = 0; i < 15; i++) {
            loadRegion("star_shadow:" + i, "game_starShadow_" + i + ".png");
        }

        for (int i = 0; i < 5; i++) {
            loadRegion("animal:" + i, "menu_animal_" + i + ".png");
        }

        // Each stripe and its shadow share an index, giving keys 0 to 2 for both.
        for (int i = 0; i < 3; i++) {
            loadRegion("flag_stripe:" + i, "game_line_" + i + ".png");
            loadRegion("flag_stripe_shadow:" + i, "game_lineShadow_" + i + ".png");
        }
    }

    /**
     * Valid ids are 1 to 3, the only "level_set:" keys loadTextures registers.
     */
    public b getLevelSetTexture(int id) {
        return getRegion("level_set:"+id);
    }

}
