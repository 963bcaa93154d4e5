/*
 * A single shared holder for the game's loaded assets, kept in public fields that other classes
 * read directly. load fills them in a set order: textures, then music and sounds from the "sound/"
 * folder, then the level sets, and finally it hands SplashScene to the engine. The activity field
 * must be set before load, because loadSounds passes activity rather than load's context
 * parameter.
 */
package com.mirevex.abracadabra;

import android.app.Activity;
import android.content.Context;

import com.mirevex.abracadabra.level.Level;
import com.mirevex.abracadabra.level.LevelLoader;
import com.mirevex.abracadabra.entity.SplashScene;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.andengine.a.c.c;

public class GameResources {

    private static GameResources instance = null;

    private GameResources() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static GameResources getInstance() {
        if (instance == null) {
            instance = new GameResources();
        }
        return instance;
    }

    public GameTextures gameTextures;
    public Activity activity;
    /**
     * Read by index elsewhere: getLevelSet needs at least six entries, and the free-version deck
     * spaces six picks across this list.
     */
    public List<Level> levelSets;

    public org.andengine.a.b.a_2 mainTheme;
    public org.andengine.a.c.a_2 settingsSound;
    public org.andengine.a.c.a_2[] menuNoteSounds;
    public org.andengine.a.c.a_2[] reloadSounds;
    public org.andengine.a.c.a_2[] highlightSounds;
    public org.andengine.a.c.a_2 cardSelectedSound;
    public org.andengine.a.c.a_2 cardDeselectSound;
    public org.andengine.a.c.a_2[] drumSounds;
    public org.andengine.a.c.a_2 childrenGoodEndSound;

    public void load(org.andengine.b.a_2 engine, Context context) {
        gameTextures = new GameTextures(engine, context.getAssets());
        gameTextures.loadTextures();

        org.andengine.a.b.b.a("sound/");
        org.andengine.a.c.b.a("sound/");
        c soundManager = engine.k();
        org.andengine.a.b.c musicManager = engine.l();
        try {
            mainTheme = org.andengine.a.b.b.a(musicManager, context, "main_theme.mp3");
            mainTheme.a(true);
            settingsSound = org.andengine.a.c.b.a(soundManager, context, "settings_btn.mp3");
            menuNoteSounds = loadSounds(soundManager, 5, "menu_note%d.mp3");
            reloadSounds = loadSounds(soundManager, 2, "game_reloading%d.mp3");
            highlightSounds = loadSounds(soundManager, 4, "highlight%d.mp3");
            cardSelectedSound = org.andengine.a.c.b.a(soundManager, context, "game_cardSelected.mp3");
            cardDeselectSound = org.andengine.a.c.b.a(soundManager, context, "game_cardDeselect.mp3");
            drumSounds = loadSounds(soundManager, 2, "drums%d.mp3");
            childrenGoodEndSound = org.andengine.a.c.b.a(soundManager, context, "childrens_good_end.mp3");
        } catch (IllegalStateException | IOException e) {
            throw new RuntimeException(e);
        }

        levelSets = LevelLoader.loadLevels(context);
        engine.j().a(SplashScene.getInstance());
    }

    // Loads a numbered series of sounds; the pattern's index starts at 1.
    private org.andengine.a.c.a_2[] loadSounds(c soundManager, int count, String pattern) throws IOException {
        org.andengine.a.c.a_2[] result = new org.andengine.a.c.a_2[count];
        for (int i = 0; i < count; i++) {
            // Numbering starts at 1, so "menu_note%d.mp3" with count 5 loads menu_note1.mp3
            // through menu_note5.mp3; Locale.US keeps the digits ASCII whatever the device locale
            // is.
            result[i] = org.andengine.a.c.b.a(soundManager, activity, String.format(Locale.US, pattern, i+1));
        }
        return result;
    }

    /**
     * Always returns the set at index 5 cut down by removeHidden(3); GameController passes it to
     * TutorialScene.
     */
    public Level getLevelSet() {
        Level level = levelSets.get(5);
        return level.removeHidden(3);
    }

    public static org.andengine.f.a.b.a_2 createColor(int color) {
        return createColorWithAlpha(color, 1);
    }

    /**
     * Expects 0xRRGGBB with the top byte clear, since red is read without a mask. Each channel is
     * divided by 256, so 0xFF8000 gives about 0.996, exactly 0.5 and 0.
     */
    public static org.andengine.f.a.b.a_2 createColorWithAlpha(int color, float alpha) {
        return new org.andengine.f.a.b.a_2(
                (color>>16) / (float)0x100,
                ((color&0xff00)>>8) / (float)0x100,
                (color&0xff) / (float)0x100,
                alpha
        );
    }

}
