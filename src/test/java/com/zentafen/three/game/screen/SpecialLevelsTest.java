/*
 * Opens each level in the table in order within one phone session, checks its first labels for
 * goal and limit, makes one matching swap, and checks the labels changed as its mode requires.
 */
package com.zentafen.three.game.screen;

import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.Play;
import com.zentafen.three.game.device.Phone;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialLevelsTest {

    /** Each level with its goal and limit labels, and the labels after one move (a pattern: a move used up, or points scored). */
    private static final String[][] LEVELS = {
            {"1", "3", "[Level 3, 40, MOVES, 0, 16, ", "Level 3, 39, MOVES, "},
            {"1", "4", "[Level 4, 30, MOVES, 0, 1, ", "Level 4, 29, MOVES, "},
            {"2", "1", "[Level 5, 01:30, TIME, 0, 3000, ", "TIME, [1-9][0-9]*, "},
            {"2", "2", "[Level 6, 45, MOVES, 0, 12, 3, 4, 4, ", "Level 6, 44, MOVES, "},
            {"2", "3", "[Level 7, 03:00, TIME, 0, 3, 1, 7, 2, ", "TIME, [1-9][0-9]*, "},
            {"2", "4", "[Level 8, 55, MOVES, 0, 1, 1, 1, 2, ", "Level 8, 54, MOVES, "},
            {"2", "5", "[Level 9, 40, MOVES, 0, 10, 1, 1, 3, ", "Level 9, 39, MOVES, "},
    };

    @Test
    public void eachSpecialLevelStartsShowsItsGoalsAndLimitAndTakesAMove() {
        Phone phone = Play.menu();
        for (String[] level : LEVELS) {
            // Columns 0 and 1 hold the world and level numbers; column 2 is the expected label
            // prefix and column 3 the after-move pattern.
            String shown = Play.open(phone, Integer.parseInt(level[0]), Integer.parseInt(level[1]));
            assertTrue(shown, shown.contains("labels: " + level[2]) && shown.contains("Goals:"));
            phone.step("wait 300");
            phone.step(Play.drag(Play.swap(true)));
            String moved = phone.step("wait 120");
            // Only "labels: " is quoted; ".*" lets earlier labels pass and the rest is a regex.
            // Move levels need the count one lower, as Level 3 going from 40 to 39. Timed levels
            // have no move count, so they need a score of 1 or more after TIME.
            assertTrue(moved, Pattern.compile(Pattern.quote("labels: ") + ".*" + level[3]).matcher(moved).find());
        }
    }
}
