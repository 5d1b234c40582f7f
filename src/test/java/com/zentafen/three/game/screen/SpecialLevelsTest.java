package com.zentafen.three.game.screen;

import static org.junit.Assert.assertTrue;

import app.ingame.hud.GameBoard;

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
            {"1", "3", "[Level 3, 25, MOVES, 0, 16, ", "Level 3, 24, MOVES, "},
            {"1", "4", "[Level 4, 20, MOVES, 0, 2, 1, ", "Level 4, 19, MOVES, "},
            {"2", "1", "[Level 5, 01:30, TIME, 0, 40000, ", "TIME, [1-9][0-9]*, "},
            {"2", "2", "[Level 6, 25, MOVES, 0, 12, 3, 6, 4, ", "Level 6, 24, MOVES, "},
            {"2", "3", "[Level 7, 02:00, TIME, 0, 3, 1, 7, 2, ", "TIME, [1-9][0-9]*, "},
            {"2", "4", "[Level 8, 30, MOVES, 0, 2, 2, 2, 2, ", "Level 8, 29, MOVES, "},
            {"2", "5", "[Level 9, 30, MOVES, 0, 10, 1, 1, 6, ", "Level 9, 29, MOVES, "},
    };

    @Test
    public void eachSpecialLevelStartsShowsItsGoalsAndLimitAndTakesAMove() {
        Phone phone = Play.menu();
        for (String[] level : LEVELS) {
            String shown = Play.open(phone, Integer.parseInt(level[0]), Integer.parseInt(level[1]));
            assertTrue(shown, shown.contains("labels: " + level[2]) && shown.contains("Goals:"));
            phone.step("wait 300");
            phone.step(Play.drag(move()));
            String moved = phone.step("wait 120");
            assertTrue(moved, Pattern.compile(Pattern.quote("labels: ") + ".*" + level[3]).matcher(moved).find());
        }
    }

    /** A swap of two pieces that may move which lines up three pieces that may match: {c1, r1, c2, r2}. */
    private static int[] move() {
        for (int c = 0; c < 8; c++) {
            for (int r = 0; r < 8; r++) {
                for (int[] d : new int[][]{{1, 0}, {0, 1}}) {
                    int c2 = c + d[0], r2 = r + d[1];
                    if (c2 > 7 || r2 > 7 || !ready(c, r) || !ready(c2, r2) || Play.color(c, r) == Play.color(c2, r2)) continue;
                    if (lines(c, r, c2, r2)) return new int[]{c, r, c2, r2};
                }
            }
        }
        throw new AssertionError("no move on the board");
    }

    private static boolean ready(int c, int r) {
        return GameBoard.hasReadyPiece(GameBoard.instance.getTile(c, r));
    }

    private static boolean lines(int c1, int r1, int c2, int r2) {
        int[][] g = new int[8][8];
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) g[x][y] = GameBoard.isSwapTarget(GameBoard.instance.getTile(x, y)) ? Play.color(x, y) : -1;
        }
        int t = g[c1][r1];
        g[c1][r1] = g[c2][r2];
        g[c2][r2] = t;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                int v = g[x][y];
                if (v < 0) continue;
                if (x < 6 && g[x + 1][y] == v && g[x + 2][y] == v) return true;
                if (y < 6 && g[x][y + 1] == v && g[x][y + 2] == v) return true;
            }
        }
        return false;
    }
}
