/*
 * Wins World 1 level 1 by play, replays it and wins again, then taps Next to reach level 2. SCORE
 * reads the last Level Complete popup in the text a step returned, so each win's shown score and
 * highscore can be compared with the saved preferences. The first win saves the score and stars
 * and counts one won level. The replay writes the score only if it is higher and does not count
 * the level again.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelCompleteTest {
    /**
     * Group 1 is the score and group 2 the highscore. With DOTALL, the negative lookahead rejects
     * any popup followed by another "Level Complete", so in text holding two popups find matches
     * only the second.
     */
    static final Pattern SCORE = Pattern.compile("Level Complete, Score:, (\\d+), Highscore:, (\\d+)]\n(?!.*Level Complete)", Pattern.DOTALL);

    @Test
    public void aWinByPlaySavesProgressAndShowsThePopupWhoseReplayKeepsTheBestScoreAndNextStartsLevelTwo() {
        Phone phone = Play.level();
        String won = Play.win(phone);
        Matcher score = SCORE.matcher(won);
        assertTrue(won, score.find() && score.group(1).equals(score.group(2)) && Integer.parseInt(score.group(1)) >= 1200);
        int first = Integer.parseInt(score.group(1));
        assertTrue(won, won.contains("pref: World 1-1-score = " + first + "\npref: star-count-World 1-1 = "));
        assertTrue(won, won.contains("pref: win-level-count-World 1 = 1\n"));

        // Replay restarts level 1 with 20 moves and a score of 0.
        String replay = phone.step("tap 150 545");
        assertTrue(replay, replay.contains("labels: [Level 1, 20, MOVES, 0,"));
        phone.step("wait 300");
        String again = Play.win(phone);
        Matcher second = SCORE.matcher(again);
        assertTrue(again, second.find());
        int last = Integer.parseInt(second.group(1));
        assertEquals(again, Math.max(first, last), Integer.parseInt(second.group(2)));
        // The score preference is written only when the new score beats the first, while the
        // highscore shown is max(first, last); for example, 1500 after 1300 writes 1500, but 1100
        // after 1300 writes nothing.
        assertEquals(again, last > first, again.contains("pref: World 1-1-score = " + last + "\n"));
        assertTrue(again, !again.contains("win-level-count"));

        String next = phone.step("tap 330 545");
        assertTrue(next, next.contains("labels: [Level 2, 15, MOVES, 0, 800,"));
    }
}
