/*
 * Uses the hammer on World 2 levels 3 and 5 to free goals from the board, then checks two entries
 * in the goal maps: the count still left, and the same key plus 1000000 for items still flying to
 * their counter. Level 5 is then matched on until a result banner shows.
 */
package com.zentafen.three.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.Play;
import com.zentafen.three.game.PowerupsTest;
import com.zentafen.three.game.device.Phone;

import game.state.GameStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goals that the board opens and that fly to their counter: the counter follows, once each, and the board plays on. */
@RunWith(RobolectricTestRunner.class)
public class OpenedGoalsTest {
    @Test
    public void aDiamondFromItsBagAndARevealedObjectCountOnceAndTheLevelPlaysToItsEnd() {
        Phone phone = Play.menu();
        Play.open(phone, 2, 3);
        phone.step("wait 300");
        phone.step(PowerupsTest.HAMMER);
        phone.step("tap " + Play.cell(0, 5));
        phone.step("wait 200");
        // Keys 16 and 1000016 differ by 1000000; each must read 1 after the single hammer hit.
        assertEquals("diamonds left", 1, (int) GameStateHolder.layerGoalsLeft.get(16));
        assertEquals("diamonds on their way", 1, (int) GameStateHolder.layerGoalsLeft.get(1000016));

        Play.open(phone, 2, 5);
        phone.step("wait 300");
        // Two hammer hits in column 3, first row 3 and then row 2, each given 100 frames to play
        // out.
        for (int row = 3; row >= 2; row--) {
            phone.step(PowerupsTest.HAMMER);
            phone.step("tap " + Play.cell(3, row));
            phone.step("wait 100");
        }
        phone.step("wait 100");
        assertEquals("hidden objects left", 2, (int) GameStateHolder.typeGoalsLeft.get(16));
        assertEquals("hidden objects on their way", 2, (int) GameStateHolder.typeGoalsLeft.get(1000016));
        String shown = "";
        // At most 60 rounds of 150 frames, 9000 frames in all. Matches are played only while goals
        // are unmet and moves remain; after that the loop just waits for a banner.
        for (int step = 0; step < 60 && !shown.contains("Level Failed") && !shown.contains("Level Complete"); step++) {
            if (!GameStateHolder.goalsMet && GameStateHolder.movesLeft > 0) Play.match(phone);
            shown = phone.step("wait 150");
        }
        assertTrue(shown, shown.contains("Level Failed") || shown.contains("Level Complete"));
    }
}
