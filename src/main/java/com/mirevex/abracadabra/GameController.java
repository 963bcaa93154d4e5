/*
 * A single shared controller that moves the player between the main menu, the tutorial and level
 * scenes and hands each level scene its next level. init wires the touch listener, star flag
 * scene, screen overlay and touch particles into the engine, then pushes the main menu. It must
 * run before any other instance method, because engine and sceneManager stay null until then.
 * showLevel builds a shuffled deck of levels cut down to one figure count. nextCard then draws
 * from that deck, refilling it with the same count when it runs empty. In the free version, an
 * empty deck also marks the free levels done and shows the purchase proposal.
 */
package com.mirevex.abracadabra;

import android.opengl.GLES20;
import android.util.DisplayMetrics;

import com.mirevex.abracadabra.services.AppServices;
import com.mirevex.abracadabra.level.Level;
import com.mirevex.abracadabra.level.LevelLoader;
import com.mirevex.abracadabra.scene.SceneManager;
import com.mirevex.abracadabra.scene.TransitionListener;
import com.mirevex.abracadabra.scene.TransitionScene;
import com.mirevex.abracadabra.transition.FadeTransition;
import com.mirevex.abracadabra.transition.IntroTransition;
import com.mirevex.abracadabra.transition.TileTransition;
import com.mirevex.abracadabra.entity.SpriteBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.andengine.c.d.c;
import org.andengine.c.d.e;
import org.andengine.opengl.c.c.b;

public class GameController implements TransitionListener {

    private static GameController instance = null;

    private GameController() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static GameController getInstance() {
        if (instance == null) {
            instance = new GameController();
        }
        return instance;
    }

    private org.andengine.b.a_2 engine;
    private SceneManager sceneManager;
    private StarFlagScene starFlagScene;

    /**
     * Drawn from by nextCard and refilled from figureCount once it runs out.
     */
    private Queue<Level> pendingCards;
    /**
     * The count from the last fillDeck call, which nextCard reuses for every refill.
     */
    private int figureCount;

    /**
     * While false, touchListener skips all particle handling; setInputEnabled is the only writer.
     */
    private boolean inputEnabled = true;

    private org.andengine.c.b.d<?> touchParticles;

    public void init(SceneManager sceneManager, org.andengine.b.a_2 engine) {
        this.engine = engine;
        this.sceneManager = sceneManager;
        sceneManager.a(touchListener);
        sceneManager.b(true);
        starFlagScene = new StarFlagScene(engine.h());
        sceneManager.a(starFlagScene);
        sceneManager.a(true);
        sceneManager.b(true);
        sceneManager.setListener(this);

        // A sprite drawn at alpha 0.15 with multiply blending, positioned from half of
        // sceneManager's r() and s() and fitted to sceneManager.
        SpriteBuilder screenOverlay = SpriteBuilder.createSprite("screenOverlay", GameResources.getInstance().gameTextures, engine.h())
                .moveTo(sceneManager.r()/2, sceneManager.s()/2)
                .setAlpha(0.15f)
                .fitInside(sceneManager)
                .setBlendMode(SpriteBuilder.BlendMode.MULTIPLY);
        engine.f().l().c(screenOverlay.getEntity());

        // Passes rate 20, minParticles 50 and maxParticles 150 in createTouchParticles' parameter
        // order; the a(false) right after it is later toggled only by touchListener.
        touchParticles = createTouchParticles(new org.andengine.c.b.a.c(0, 0, 20), engine.h(), 20, 50, 150);
        touchParticles.a(false);
        engine.f().l().c(touchParticles);

        sceneManager.pushScene(new MainMenuScene(engine.h()), null);
    }

    /**
     * Needs GameResources.load to have run first, because it reads the "menuTouchParticle" region
     * from gameTextures; the four modifiers are added before the system is returned.
     */
    public static org.andengine.c.b.d<?> createTouchParticles(org.andengine.c.b.a.d emitter, org.andengine.opengl.d.e vbom, int rate, int minParticles, int maxParticles) {
        org.andengine.c.b.a_2 result = new org.andengine.c.b.a_2(emitter,
                rate, minParticles, maxParticles,
                GameResources.getInstance().gameTextures.getRegion("menuTouchParticle"), vbom);
        result.a(new org.andengine.c.b.b.a_2(-25, 25, -25, 25));
        result.a(new org.andengine.c.b.b.d(1));
        result.a(new org.andengine.c.b.c.e(0, 0.2f, 0, 1.5f));
        result.a(new org.andengine.c.b.c.a_2(0.5f, 1, 1, 0));
        return result;
    }

    /**
     * The purchase proposal does not stop the flow: the deck is still filled and a scene is still
     * pushed.
     */
    public void showLevel(int figureCount) {
        SettingsStore store = new SettingsStore();
        if (!AppServices.getInstance().isFullVersion() && store.areFreeLevelsCompleted()) {
            LevelLoader.showPurchaseProposal();
        }
        // The deck is filled on both branches, so pendingCards is ready for nextCard even when the
        // tutorial is shown first.
        fillDeck(figureCount);
        if (store.isFirstGame()) {
            // The stored flag is cleared before the push, so the tutorial branch is taken only
            // while isFirstGame reports true.
            store.setFirstGame(false);
            sceneManager.pushScene(new TutorialScene(GameResources.getInstance().getLevelSet(), true), new TileTransition(engine));
        } else {
            sceneManager.pushScene(new LevelScene(nextCard()), new TileTransition(engine));
        }
    }

    public void showTutorial() {
        sceneManager.pushScene(new TutorialScene(GameResources.getInstance().getLevelSet(), false), new TileTransition(engine));
    }

    public void returnToMenu() {
        sceneManager.popScene();
    }

    public void showNextLevel() {
        sceneManager.replaceScene(new LevelScene(nextCard()), new IntroTransition(engine));
    }

    /**
     * Like showNextLevel, this draws a fresh card from nextCard, so a reload brings a different
     * level rather than the current one; only the transition differs.
     */
    public void reloadLevel() {
        sceneManager.replaceScene(new LevelScene(nextCard()), new FadeTransition(engine));
    }

    public void pushLayer(TransitionScene scene) {
        sceneManager.pushLayer(scene);
    }

    public boolean goBackLayer() {
        return sceneManager.goBackLayer();
    }

    public boolean goBack() {
        return sceneManager.goBack();
    }

    @Override
    public void onTransitionStart(TransitionScene newScene) {
    }

    @Override
    public void onTransitionEnd(TransitionScene newScene) {
        // Only a LevelScene passed as newScene is released; every other scene type is left alone.
        if (newScene instanceof LevelScene) {
            ((LevelScene)newScene).release();
        }
    }

    /**
     * Registered in init. While input is enabled, event.f() switches the particles on, any of i(),
     * j() or g() switches them off, and every event moves the emitter to event.b(), event.c().
     */
    private final c touchListener = new c() {
        @Override
        public boolean a(e scene, org.andengine.d.b.a_2 event) {
            if (inputEnabled) {
                if (event.f()) {
                    touchParticles.a(true);
                } else if (event.i() || event.j() || event.g()) {
                    touchParticles.a(false);
                }
                ((org.andengine.c.b.a.b)touchParticles.c()).a(event.b(), event.c());
            }
            // Returns false for every event, whether input is enabled or not.
            return false;
        }
    };

    public StarFlagScene getStarFlagScene() {
        return starFlagScene;
    }

    public void applyCamera(org.andengine.c.b_2 entity) {
        entity.e(sceneManager.r(), sceneManager.s());
        entity.b(0, 0);
        entity.d(0, 0);
    }

    /**
     * Builds a shuffled deck of every eligible set reduced to figureCount and remembers
     * figureCount for refills.
     */
    private void fillDeck(int figureCount) {
        LinkedList<Level> deck = new LinkedList<Level>();
        List<Level> levelSets;
        if (AppServices.getInstance().isFullVersion()) {
            levelSets = GameResources.getInstance().levelSets;
        } else {
            // Free version: only six evenly spaced level sets are playable.
            levelSets = new ArrayList<Level>(6);
            // Takes every divider-th set, for example 18 sets give divider 3 and indices 0, 3, 6,
            // 9, 12, 15. With fewer than six sets the divider is 0, and set 0 is added six times.
            int divider = GameResources.getInstance().levelSets.size() / 6;
            for (int i = 0; i < 6; i++) {
                levelSets.add(GameResources.getInstance().levelSets.get(i*divider));
            }
        }
        for (Level level : levelSets) {
            // Sets that reject figureCount are skipped, so the deck can be smaller than levelSets
            // or even empty.
            if (!level.canRemove(figureCount)) {
                continue;
            }
            // The deck holds the Level returned by removeHidden, not the set taken from levelSets.
            level = level.removeHidden(figureCount);
            deck.add(level);
        }
        Collections.shuffle(deck);
        pendingCards = deck;
        this.figureCount = figureCount;
    }

    /**
     * Needs showLevel or fillDeck to have run first; otherwise pendingCards is still null.
     */
    private Level nextCard() {
        if (pendingCards.size() == 0) {
            // Free players keep cycling through the same six sets: after the proposal, the deck is
            // rebuilt with the last figure count.
            if (!AppServices.getInstance().isFullVersion()) {
                SettingsStore settingsStore = new SettingsStore();
                settingsStore.setFreeLevelsCompleted(true);
                LevelLoader.showPurchaseProposal();
            }
            fillDeck(figureCount);
        }
        // At least one set must accept figureCount, or the refilled deck stays empty and remove()
        // throws NoSuchElementException.
        return pendingCards.remove();
    }

    public org.andengine.c.b.d<?> getTouchParticles() {
        return touchParticles;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public org.andengine.c.b_2 createDotsOverlay() {
        DisplayMetrics metrics = new DisplayMetrics();
        GameResources.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // a(widthPixels, heightPixels) is called on the region held in gameTextures, not on a copy
        // made here.
        b textureRegion = GameResources.getInstance().gameTextures.getRegion("dotsOverlay");
        textureRegion.a(metrics.widthPixels, metrics.heightPixels);
        org.andengine.c.f.b_2 result = new org.andengine.c.f.b_2(0, 0, textureRegion, engine.h());
        // With GL_DST_COLOR as the source factor, the dots are multiplied by what is already drawn
        // beneath them.
        result.a(GLES20.GL_DST_COLOR, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        result.b(0, 0);
        // The float cast keeps the fraction; for a 1080×1920 display the ratio is 1.78, where
        // integer division would give 1.
        float sceneRatio = metrics.heightPixels / (float)metrics.widthPixels;
        float spriteRatio = result.s() / result.r();
        // When the sprite's s()/r() ratio exceeds the display ratio, the scale comes from
        // engine.f().f() over the pixel width; otherwise from engine.f().g() over the pixel
        // height.
        if (spriteRatio > sceneRatio) {
            result.k(engine.f().f() / metrics.widthPixels);
        } else {
            result.k(engine.f().g() / metrics.heightPixels);
        }
        return result;
    }

}
