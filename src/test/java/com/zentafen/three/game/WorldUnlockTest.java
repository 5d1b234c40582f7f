package com.zentafen.three.game;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zentafen.three.game.device.Phone;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorldUnlockTest {

    /** A returning player whose World 1 last level has a star: World 2 is open, its first level starts, and once its score
     *  is reached by play the time left turns into bonus points. */
    @Test
    public void aStarOnTheLastLevelOfWorldOneOpensWorldTwo() {
        // Stars 3 + 2 + 1 + 1 = 7 of World 1's 12, four levels won, the last of them with a star.
        RuntimeEnvironment.getApplication().getSharedPreferences("match.3.game", Context.MODE_PRIVATE).edit()
                .putInt("star-count-World 1-1", 3).putInt("star-count-World 1-2", 2).putInt("star-count-World 1-3", 1)
                .putInt("star-count-World 1-4", 1).putInt("win-level-count-World 1", 4).commit();
        Phone phone = Phone.start();
        phone.step("wait 120");
        // World 2 is open, 0 of its 15 stars.
        assertTrue(phone.step(Play.PLAY).contains("labels: [Worlds, World 2, 0/15, World 1, 7/12]"));
        phone.step("wait 60");
        phone.step("tap 240 574");
        // Only World 2's first level is open.
        assertTrue(phone.step("wait 60").contains("labels: [1, , , , ]"));
        // Its first level is Level 5, timed at 01:30 with 3000 points to reach.
        assertTrue(phone.step("tap 52 182").contains("labels: [Level 5, 01:30, TIME, 0, 3000,"));

        phone.step("wait 300");
        String bonus = Play.win(phone);
        // At 00:00 on the Level Complete frame, the remaining time has pushed the score past twice
        // the 3000 target.
        Matcher score = Pattern.compile("labels: \\[Level 5, 00:00, TIME, (\\d+), 3000,.*, Level Complete, ").matcher(bonus);
        assertTrue(bonus, score.find() && Integer.parseInt(score.group(1)) > 2 * 3000);
    }
}
