/*
 * Runs animateWave over two bare entities, updates both by hand for 30 frames of 0.025 s, and
 * records the simulated time at which the completion callback runs.
 */
package com.mirevex.abracadabra.transition;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PhaseAnimationsTest {
    @Test public void aWaveFinishesOnlyWhenItsLastEntityHasFinished() {
        final List<org.andengine.c.a_2> tiles = Arrays.asList(new org.andengine.c.a_2(), new org.andengine.c.a_2());
        // One-element arrays let the lambda write the time; finishedAt stays at -1 if the callback
        // never runs.
        final float[] time = {0}, finishedAt = {-1};
        PhaseAnimations.animateWave(tiles, 0, 1, () -> finishedAt[0] = time[0]);
        for (int frame = 1; frame <= 30; frame++) {
            // The time is set before the frame's updates, so finishedAt holds the end time of the
            // frame in which the wave finished; 30 frames reach 0.75 s.
            time[0] = frame * 0.025f;
            for (org.andengine.c.a_2 tile : tiles) {
                tile.a(0.025f);
            }
        }
        // The second entity waits 0.1 s, then plays one 0.25 s phase.
        assertEquals(0.35f, finishedAt[0], 0.03f);
    }
}
