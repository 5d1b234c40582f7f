package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On World 1 level 3, whose covered cells seven moves cannot all clear: ordinary matches win level 1 in as few as four. */
@RunWith(RobolectricTestRunner.class)
public class SwapTest {

    @Test
    public void aSwapThatLinesUpNothingGoesBackFreeAndEachOneThatMatchesCostsAMoveAndScores() {
        Phone phone = Play.menu();
        // Seeded before the level opens, so its board and refills repeat.
        MathUtils.random.setSeed(1);
        Play.open(phone, 1, 3);
        phone.step("wait 300");
        // A swap that lines up nothing goes back: the colour returns, the moves stay 40 and the
        // score stays 0.
        int[] idle = Play.swap(false);
        int before = Play.color(idle[0], idle[1]);
        String back = phone.step(Play.drag(idle));
        phone.step("wait 60");
        assertEquals(before, Play.color(idle[0], idle[1]));
        assertTrue(back, phone.report("after").contains("labels: [Level 3, 40, MOVES, 0,"));

        // A matching swap costs one move and scores at once.
        phone.step(Play.drag(Play.swap(true)));
        String matched = phone.step("wait 30");
        assertTrue(matched, matched.contains("labels: [Level 3, 39, MOVES,"));
        assertTrue(matched, !matched.contains("MOVES, 0,"));

        // the fallen gems land and the next moves are taken one by one
        phone.step("wait 90");
        // Six more moves, 38 down to 33; 240 frames let cascades settle before the count is read.
        for (int move = 38; move > 32; move--) {
            phone.step(Play.drag(Play.swap(true)));
            String next = phone.step("wait 240");
            assertTrue(next, next.contains("labels: [Level 3, " + move + ", MOVES,"));
        }
    }
}
