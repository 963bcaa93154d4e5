/*
 * Each test starts a new Game and checks one thing a player does. It taps known camera points:
 * 168,497 for the playable row, 718,497 for the locked row, 734,1356 for reload or the tutorial,
 * and 66,1356 for settings. It then judges the result by what is drawn, what is heard, the intents
 * started and the dialogs shown. The small helpers pick shadows and tokens out of the draw list by
 * texture path and position.
 */
package com.mirevex.abracadabra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.mirevex.abracadabra.level.Level;
import com.mirevex.abracadabra.level.LevelItem;
import com.mirevex.abracadabra.level.LevelLoader;
import com.mirevex.abracadabra.services.AppServices;
import com.mirevex.abracadabra.services.StoreClient;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One test a job of the game, driven as a person drives it: MainActivity under Robolectric, touches
 * on the render view, and what the render view would draw.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private Game game;

    @Before
    public void start() {
        game = new Game();
    }

    @After
    public void end() {
        // Resetting the store flag keeps a purchase made in one test from reaching the next. A
        // test that already stopped the game is not stopped a second time.
        StoreClient.setPurchasedForTest(false);
        if (!game.activity.isDestroyed()) {
            game.stop();
        }
    }

    private void startLevel() {
        // Clearing the first-game flag makes the playable row open a normal level rather than the
        // tutorial. After the tap, 5 seconds are left for the level to load.
        new SettingsStore().setFirstGame(false);
        game.tap(168, 497);
        game.waitFor(5);
    }

    private Game.Drawn shadow(int id) {
        // The first shadow drawn with that id; get(0) throws when none is drawn.
        return game.find("gfx/shadows/" + id + ".png").get(0);
    }

    /** The token of a figure: the figure drawn on a card in the menu. */
    private Game.Drawn token(int id) {
        for (Game.Drawn figure : game.find("gfx/figures/" + id + ".png")) {
            // With y pointing up, a figure drawn below 164 is taken as the token in the bottom
            // menu. The same figure placed on the board is drawn higher up.
            if (figure.y() < 164) {
                return figure;
            }
        }
        return null;
    }

    private boolean placed(Game.Drawn shadow) {
        for (Game.Drawn figure : game.find("gfx/figures/" + shadow.id() + ".png")) {
            // A figure counts as placed only when it is drawn exactly at its shadow's centre,
            // compared as exact floats.
            if (figure.x() == shadow.x() && figure.y() == shadow.y()) {
                return true;
            }
        }
        return false;
    }

    private Set<Integer> ids() {
        // A TreeSet makes two sets of ids compare equal whatever the order they were drawn in.
        final Set<Integer> ids = new TreeSet<Integer>();
        for (Game.Drawn shadow : game.find("gfx/shadows/")) {
            ids.add(shadow.id());
        }
        return ids;
    }

    private void tapFigureThenToken(Game.Drawn shadow) {
        game.tap(shadow.x(), shadow.y());
        // The token is looked up after the figure has been tapped, so its position is the one
        // drawn at that moment.
        final Game.Drawn token = token(shadow.id());
        game.tap(token.x(), token.y());
    }

    @Test
    public void startShowsTheMenuOverTheBackgroundAndPlaysTheTheme() {
        assertEquals(9, game.find("gfx/menu/game_star_").size());
        assertEquals(3, game.find("gfx/menu/game_line_").size());
        assertEquals(1, game.find("gfx/menu/menu_title.png").size());
        assertEquals(3, game.find("gfx/menu/level_set_icon_").size());
        final List<String> drawn = game.view.drawList();
        final String overlay = drawn.get(drawn.size() - 1);
        assertTrue(overlay.startsWith("gfx/menu/menu_overlay.png"));
        // The overlay's height is read from its draw line: "... size 800x1422 ..." gives 1422,
        // which must not be exceeded.
        assertTrue(Integer.parseInt(overlay.replaceAll(".* size \\d+x(\\d+) .*", "$1")) <= 1422);
        assertTrue(game.report().contains("heard music sound/main_theme.mp3 play"));
    }

    @Test
    public void onlyThePlayableRowStartsALevelOfItsSizeAndParticlesFollowTheFinger() {
        // A held press of 0.3 s must leave particles drawn under the finger before the release.
        game.touch(MotionEvent.ACTION_DOWN, 400, 800);
        game.waitFor(0.3);
        assertFalse(game.find("gfx/menu/touch_particle.png").isEmpty());
        game.touch(MotionEvent.ACTION_UP, 400, 800);
        // The second row at 456 must start nothing even after 3 seconds; only the row at 168
        // brings up the three shadows.
        game.tap(456, 497);
        game.waitFor(3);
        assertTrue(game.find("gfx/shadows/").isEmpty());
        game.tap(168, 497);
        game.waitFor(5);
        assertEquals(3, game.find("gfx/shadows/").size());
    }

    @Test
    public void theLockStaysUnpaidAndOnlyAPurchaseUnlocksEveryRow() {
        new SettingsStore().setFirstGame(false);
        game.tap(718, 497);
        game.waitFor(0.5);
        assertFalse(AppServices.getInstance().isFullVersion());
        assertEquals(1, game.find("gfx/menu/full_version_lock.png").size());
        // The store flag alone must unlock the rows without a tap. After it, the locked row's icon
        // is drawn at x 400 and starts a level of four figures.
        StoreClient.setPurchasedForTest(true);
        game.waitFor(0.5);
        assertTrue(game.find("gfx/menu/full_version_lock.png").isEmpty());
        assertEquals(400, game.find("gfx/menu/level_set_icon_2.png").get(0).x(), 1);
        game.tap(400, 497);
        game.waitFor(5);
        assertEquals(4, game.find("gfx/shadows/").size());
        // Four slots of 266.67 put the fourth card at 3.5 × 266.67 = 933. The leftward drag of 400
        // is clamped to the lowest offset of -266.67, so the card ends at 667.
        assertEquals(933, game.find("gfx/menu/cards.png").get(3).x(), 1);
        game.drag(600, 82, 200, 82);
        assertEquals(667, game.find("gfx/menu/cards.png").get(3).x(), 1);
    }

    @Test
    public void theFirstGameOpensTheTutorialOnceAndThenLevels() {
        game.tap(168, 497);
        game.waitFor(5);
        assertEquals(1, game.find("gfx/menu/game_cursor.png").size());
        // The flag is cleared as soon as the tutorial opens, so the second start from the same row
        // is a normal level with its reload button.
        assertFalse(new SettingsStore().isFirstGame());
        game.back();
        game.waitFor(3);
        game.tap(168, 497);
        game.waitFor(5);
        assertTrue(game.find("gfx/menu/game_cursor.png").isEmpty());
        assertEquals(3, game.find("gfx/shadows/").size());
        assertEquals(1, game.find("gfx/menu/game_btn_reload.png").size());
    }

    @Test
    public void figuresArePlacedByTheirTokensTappedOrDropped() {
        startLevel();
        final List<Game.Drawn> shadows = game.find("gfx/shadows/");
        final Game.Drawn a = shadows.get(0), b = shadows.get(1), c = shadows.get(2);
        // Tapping one figure and then another figure's token must neither light anything nor place
        // b.
        game.tap(a.x(), a.y());
        game.tap(token(b.id()).x(), token(b.id()).y());
        game.waitFor(0.5);
        assertTrue(game.find("gfx/menu/menu_light_spot.png").isEmpty());
        assertFalse(placed(b));
        tapFigureThenToken(a);
        assertTrue(placed(a));
        assertNull(token(a.id()));
        final Game.Drawn tokenB = token(b.id());
        // tokenB's position is read once and used for both drags. A drop on the wrong shadow must
        // keep the token in the menu, and a drop on b's own shadow must place b and remove the
        // token.
        game.drag(tokenB.x(), tokenB.y(), c.x(), c.y());
        assertNotNull(token(b.id()));
        game.drag(tokenB.x(), tokenB.y(), b.x(), b.y());
        assertTrue(placed(b));
        assertNull(token(b.id()));
    }

    @Test
    public void aCompletedLevelPlaysTheIntroAndBringsTheNextSet() {
        startLevel();
        final List<Game.Drawn> before = game.find("gfx/shadows/");
        for (Game.Drawn shadow : before) {
            tapFigureThenToken(shadow);
        }
        game.waitFor(6);
        final String heard = game.report();
        assertTrue(heard.contains("heard sound sound/drums"));
        assertTrue(heard.contains("heard sound sound/childrens_good_end.mp3"));
        assertEquals(3, game.find("gfx/shadows/").size());
        // The comparison is on whole Drawn records (path, x and y), so any changed id or position
        // counts as a new set.
        assertNotEquals(before, game.find("gfx/shadows/"));
    }

    @Test
    public void reloadBringsTheNextSetThroughAFade() {
        startLevel();
        final List<Game.Drawn> before = game.find("gfx/shadows/");
        // Inside a level, 734,1356 is reload; the next set must come with the reloading sound.
        game.tap(734, 1356);
        game.waitFor(5);
        assertTrue(game.report().contains("heard sound sound/game_reloading"));
        assertEquals(3, game.find("gfx/shadows/").size());
        assertNotEquals(before, game.find("gfx/shadows/"));
    }

    @Test
    public void backIsIgnoredInTransitionsLeavesALevelForTheMenuAndTheMenuForHome() {
        new SettingsStore().setFirstGame(false);
        game.tap(168, 497);
        // A back press 1 second into the menu-to-level transition must be ignored, so the level is
        // still shown 4 seconds later. The next back returns to the menu, and a back from the menu
        // finishes the activity.
        game.waitFor(1);
        game.back();
        game.waitFor(4);
        assertEquals(3, game.find("gfx/shadows/").size());
        game.back();
        game.waitFor(3);
        assertTrue(game.find("gfx/shadows/").isEmpty());
        assertEquals(3, game.find("gfx/menu/level_set_icon_").size());
        assertEquals(1, game.find("gfx/menu/menu_title.png").size());
        assertFalse(game.activity.isFinishing());
        game.back();
        game.waitFor(0.1);
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void theTutorialLeadsFromEachFigureToItsTokenAndBackToTheMenu() {
        // From the menu, 734,1356 opens the tutorial, which has no reload button.
        game.tap(734, 1356);
        game.waitFor(5);
        assertTrue(game.find("gfx/menu/game_btn_reload.png").isEmpty());
        // Figure 10 is tapped out of the tutorial's order of 8, 10 and 14, so nothing is lit.
        game.tap(shadow(10).x(), shadow(10).y());
        assertTrue(game.find("gfx/menu/menu_light_spot.png").isEmpty());
        for (int id : new int[] {8, 10, 14}) {
            final Game.Drawn shadow = shadow(id);
            game.tap(shadow.x(), shadow.y());
            final Game.Drawn token = token(id);
            // The cursor must sit over the token of the figure just tapped. For 8, tapping token
            // 14 first must leave token 8 in place.
            assertEquals(token.x(), game.find("gfx/menu/game_cursor.png").get(0).x(), 1);
            if (id == 8) {
                game.tap(token(14).x(), token(14).y());
                assertNotNull(token(8));
            }
            game.tap(token.x(), token.y());
            assertTrue(placed(shadow));
        }
        game.waitFor(6);
        assertEquals(1, game.find("gfx/menu/menu_title.png").size());
        assertTrue(game.find("gfx/shadows/").isEmpty());
    }

    @Test
    public void theSettingsPopupSharesOpensPagesAndClosesOnATapOutsideOrBack() {
        game.tap(66, 1356);
        game.waitFor(0.5);
        assertTrue(AppServices.getInstance().isBannerVisible());
        // Four taps inside the open popup give four intents, in tap order: share chooser, Facebook
        // page, Twitter page and store page. The banner must be hidden after the first of them.
        game.tap(219, 367);
        assertFalse(AppServices.getInstance().isBannerVisible());
        game.tap(354, 370);
        game.tap(490, 370);
        game.tap(622, 379);
        final List<String> intents = game.startedIntents();
        assertEquals(4, intents.size());
        assertTrue(intents.get(0).startsWith("android.intent.action.CHOOSER android.intent.extra.INTENT=[android.intent.action.SEND"));
        assertTrue(intents.get(0).contains("SUBJECT=" + game.activity.getString(R.string.share_subject)));
        assertTrue(intents.get(0).contains("TEXT=" + game.activity.getString(R.string.store_url)));
        assertEquals("android.intent.action.VIEW " + game.activity.getString(R.string.facebook_url), intents.get(1));
        assertEquals("android.intent.action.VIEW " + game.activity.getString(R.string.twitter_url), intents.get(2));
        assertEquals("android.intent.action.VIEW market://details?id=com.mirevex.abracadabra", intents.get(3));
        // A press and release outside the popup, then a tap there, must close it. Back must also
        // close it without finishing the activity.
        game.touch(MotionEvent.ACTION_DOWN, 400, 100);
        game.touch(MotionEvent.ACTION_UP, 400, 100);
        game.tap(400, 100);
        game.waitFor(0.5);
        assertTrue(game.find("gfx/menu/settings_popup.png").isEmpty());
        game.tap(66, 1356);
        game.waitFor(0.5);
        game.back();
        game.waitFor(0.5);
        assertTrue(game.find("gfx/menu/settings_popup.png").isEmpty());
        assertFalse(game.activity.isFinishing());
    }

    @Test
    public void afterTheFreeLevelsALevelStartProposesAPurchaseThatStaysUnpaid() {
        new SettingsStore().setFreeLevelsCompleted(true);
        startLevel();
        final AlertDialog dialog = game.dialog();
        assertEquals(game.activity.getString(R.string.purchase_proposal), shadowOf(dialog).getMessage());
        assertEquals(game.activity.getString(R.string.buy_full_version),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals(game.activity.getString(R.string.not_now), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // Choosing "buy" must leave the game unpaid and the level still shown.
        game.step("positive");
        assertFalse(AppServices.getInstance().isFullVersion());
        assertEquals(3, game.find("gfx/shadows/").size());
    }

    @Test
    public void theFreeDeckHoldsSixEvenlySpacedSetsAndItsRefillProposesThePurchase() {
        startLevel();
        final Set<Set<Integer>> seen = new HashSet<Set<Integer>>();
        seen.add(ids());
        // Five reloads after the first set give six sets seen. Because the six expected sets
        // differ, equality means each expected set appeared exactly once.
        for (int i = 0; i < 5; i++) {
            game.tap(734, 1356);
            game.waitFor(5);
            seen.add(ids());
        }
        final Set<Set<Integer>> free = new HashSet<Set<Integer>>();
        final List<Level> sets = LevelLoader.loadLevels(game.activity);
        for (int i = 0; i < 6; i++) {
            final Set<Integer> ids = new TreeSet<Integer>();
            // The free sets are spread evenly over the deck at index i × size / 6: with 30 levels
            // that is 0, 5, 10, 15, 20 and 25, each taken after removeHidden(3).
            for (LevelItem item : sets.get(i * sets.size() / 6).removeHidden(3).getItems()) {
                ids.add(item.getId());
            }
            free.add(ids);
        }
        assertEquals(free, seen);
        assertNull(game.dialog());
        assertFalse(new SettingsStore().areFreeLevelsCompleted());
        // The seventh reload, one past the free deck, must show the purchase proposal and mark the
        // free levels as completed.
        game.tap(734, 1356);
        game.waitFor(0.5);
        assertNotNull(game.dialog());
        assertTrue(new SettingsStore().areFreeLevelsCompleted());
    }

    @Test
    public void pauseAndResumeStopAndRestartTheEngineAndTheTheme() {
        // Draining the report first leaves only the pause and resume sounds for the checks that
        // follow.
        game.report();
        game.controller.pause();
        assertTrue(game.report().contains("heard music sound/main_theme.mp3 pause"));
        final List<String> paused = game.view.drawList();
        game.waitFor(0.5);
        // While paused, half a second of frames must not change what is drawn.
        assertEquals(paused, game.view.drawList());
        game.controller.resume();
        game.waitFor(0.5);
        assertTrue(game.report().contains("heard music sound/main_theme.mp3 play"));
        assertNotEquals(paused, game.view.drawList());
        // After resume, the view must carry the immersive sticky flag, and stopping must leave the
        // banner hidden.
        assertTrue((game.view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        game.stop();
        assertFalse(AppServices.getInstance().isBannerVisible());
    }
}
