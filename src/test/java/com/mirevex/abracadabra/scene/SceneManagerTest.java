/*
 * Drives SceneManager with scenes that log when they are attached and detached, and a transition
 * that logs its name and completes at once. A listener logs the start and end of each transition.
 * One StringBuilder collects all of these entries. run() empties it after each batch of updates,
 * so each assert sees only what happened since the previous run(). Each test compares the order of
 * these entries after a push, pop, replace or layer.
 */
package com.mirevex.abracadabra.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.c.b_2;
import org.andengine.c.d.e;
import org.junit.Before;
import org.junit.Test;

public class SceneManagerTest {
    private final StringBuilder log = new StringBuilder();
    private final SceneManager manager = new SceneManager();
    private final Scene a = new Scene("A"), b = new Scene("B"), c = new Scene("C");

    private class Scene extends org.andengine.c.a_2 implements TransitionScene {
        final String name;
        Scene(String name) { this.name = name; }
        @Override public void onAttached(e m) { log.append("+" + name + " "); }
        @Override public void onDetached(e m) { log.append("-" + name + " "); }
    }

    private class Play implements Transition {
        final String name;
        Play(String name) { this.name = name; }
        @Override public void play(e m, b_2 from, b_2 to, Runnable onComplete) {
            log.append("play:" + name + " ");
            // Completing inside play means each transition ends in the same update, so in the log
            // the end entry follows the play entry directly.
            onComplete.run();
        }
        /**
         * Each reverse adds a prime to the name, so the log tells a popped transition (t') from
         * the one that was pushed (t).
         */
        @Override public Transition reverse() { return new Play(name + "'"); }
    }

    @Before public void listen() {
        manager.setListener(new TransitionListener() {
            // The casts hold because every scene handed to the manager in these tests is a Scene.
            @Override public void onTransitionStart(TransitionScene s) { log.append("start:" + ((Scene) s).name + " "); }
            @Override public void onTransitionEnd(TransitionScene s) { log.append("end:" + ((Scene) s).name + " "); }
        });
    }

    /** Runs the manager's queue until it settles and returns what happened meanwhile. */
    private String run() {
        // A fixed three updates, not a loop until idle: anything that needed more updates would
        // spill its entries into the next run().
        for (int i = 0; i < 3; i++) manager.a(0.016f);
        final String out = log.toString().trim();
        log.setLength(0);
        return out;
    }

    @Test public void firstPushShowsTheSceneWithoutTransition() {
        manager.pushScene(a, new Play("t"));
        // pushScene only queues the request; nothing is logged before the first update.
        assertEquals("", log.toString());
        // The first scene gets no play entry although a transition was passed, and no end entry,
        // as nothing was showing before it.
        assertEquals("+A start:A", run());
    }

    @Test public void pushPlaysTheTransitionAndEndsTheOldSceneBeforeStartingTheNew() {
        manager.pushScene(a, null);
        run();
        manager.pushScene(b, new Play("t"));
        assertEquals("-A play:t end:A +B start:B", run());
        assertEquals(null, a.m());
        assertEquals(manager, b.m());
    }

    @Test public void popReversesThePushUntilTheRoot() {
        manager.pushScene(a, null);
        // Both pushes go through one run(), whose log is thrown away; only the pop that follows is
        // checked.
        manager.pushScene(b, new Play("t"));
        run();
        assertTrue(manager.popScene());
        // The pop plays t', the reverse of the transition that pushed B.
        assertEquals("-B play:t' end:B +A start:A", run());
        // With only A left, popScene returns false.
        assertFalse(manager.popScene());
    }

    @Test public void replaceKeepsTheReplacedTransitionForPop() {
        manager.pushScene(a, null);
        manager.pushScene(b, new Play("t"));
        run();
        // Replacing uses r for the swap but keeps t as the transition to reverse later, so popping
        // C plays t' and not r'.
        manager.replaceScene(c, new Play("r"));
        assertEquals("-B play:r end:B +C start:C", run());
        manager.popScene();
        assertEquals("-C play:t' end:C +A start:A", run());
    }

    @Test public void layerGoesOverTheTopSceneAndGoBackRemovesItFirst() {
        manager.pushScene(a, null);
        manager.pushScene(b, new Play("t"));
        run();
        // The layer goes on without a transition: the log has only -B and +C, with no play, start
        // or end entries.
        manager.pushLayer(c);
        // True straight after pushLayer, before any update has run.
        assertTrue(manager.isTransitioning());
        assertEquals("-B +C", run());
        assertFalse(manager.isTransitioning());
        assertEquals(b, c.m());
        // The first goBack takes the layer off and reattaches B with no transition; the second
        // pops B exactly as popScene would.
        assertTrue(manager.goBack());
        assertEquals("-C +B", run());
        assertTrue(manager.goBack());
        assertEquals("-B play:t' end:B +A start:A", run());
    }
}
