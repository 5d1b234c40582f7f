package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** World 2 level 1 is the 5th level: after a shuffle play wins it, the time left becomes bonus points, and Next from its
 *  Level complete popup asks for a rating first, until the player says Never; the next level starts on the board that
 *  was shuffled. */
@RunWith(RobolectricTestRunner.class)
public class LevelBonusTest {

    /** Wins World 2 level 1 after a shuffle: what the screen showed until its Level complete popup was up. */
    private static String win(Phone phone) {
        Play.open(phone, 2, 1);
        phone.step("wait 300");
        phone.step(PowerupsTest.SHUFFLE);
        phone.step("wait 120");
        return Play.win(phone);
    }

    @Test
    public void theTimeLeftBecomesBonusPointsEveryFifthLevelAsksForARatingUntilNeverAndTheNextLevelStartsAfterAShuffle() {
        Phone phone = Play.menu();
        String won = win(phone);
        // The clock reads 00:00 because the time left was turned into bonus points.
        assertTrue(won, won.contains("labels: [Level 5, 00:00, TIME, ") && won.contains("Level Complete, Score:"));
        Matcher best = Pattern.compile("pref: World 2-1-score = (\\d+)\n").matcher(won);
        assertTrue(won, best.find() && Integer.parseInt(best.group(1)) > 2 * 3000);

        phone.step("tap 330 545");
        String rate = phone.step("wait 60");
        assertTrue(rate, rate.contains("Well Done, Like the game?, Please rate it]"));
        // Rating opens the store page and the next level starts.
        assertTrue(phone.step("tap 240 450").contains("labels: [Level 6, 45, MOVES,"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.puzzle", Play.openedUri(phone));

        // Each win replays World 2 level 1.
        win(phone);
        phone.step("tap 330 545");
        phone.step("wait 60");
        String never = phone.step("tap 330 530");
        // Never stores request.enabled = false, so later wins skip the rating popup.
        assertTrue(never, never.contains("labels: [Level 6, 45, MOVES,") && never.contains("pref: request.enabled = false\n"));
        win(phone);
        String next = phone.step("tap 330 545");
        assertTrue(next, next.contains("labels: [Level 6, 45, MOVES,") && !next.contains("Well Done"));
    }
}
