/*
 * Splits the play property on semicolons, falling back to "wait 1", and feeds each non-blank piece
 * in order to one Game, which is stopped after the last step.
 */
package com.mirevex.abracadabra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: mvn -q test -Dtest=Play -Dplay="tap 168,497; wait 6; back; wait 3"
 * Prints, after the start and after each step, what the screen shows and what was heard, shown
 * and started.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        final Game game = new Game();
        System.out.println("start\n" + game.report());
        for (String step : System.getProperty("play", "wait 1").split(";")) {
            // A trailing or doubled semicolon gives a blank piece, which is skipped.
            if (!step.trim().isEmpty()) {
                // step gets the piece with its spaces; only the printed label is trimmed.
                game.step(step);
                System.out.println(step.trim() + "\n" + game.report());
            }
        }
        game.stop();
    }
}
