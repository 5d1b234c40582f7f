/*
 * Uses each of the four powerups once on World 1 level 1 and checks that its stored count drops to
 * 2. board() snapshots the 8 by 8 grid as text, so each powerup's effect can be compared before
 * and after. The shuffle changes the board, and the diamond adds exactly one special gem. The
 * hammer changes column 3. The swapper exchanges two gems that form no match, without spending a
 * move.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.ingame.hud.GameBoard;

import com.zentafen.three.game.device.Phone;

import game.gem.actor.Gem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerupsTest {
    public static final String DIAMOND = "tap 169 689", HAMMER = "tap 235 689", SWAP = "tap 301 689", SHUFFLE = "tap 367 689";

    /** The board column by column, a gem as its colour, a special gem as '*'. */
    static String board() {
        // Columns go left to right and rows bottom to top, each column closed by '/'. An empty
        // cell is '.', a gem whose type is not 0 is '*', and any other gem is its colour digit.
        // For example, a column of eight colour-2 gems reads 22222222/.
        StringBuilder s = new StringBuilder();
        for (int c = 0; c < 8; c++, s.append('/')) {
            for (int r = 0; r < 8; r++) {
                Gem g = GameBoard.instance.getTile(c, r).piece;
                s.append(g == null ? '.' : g.type != 0 ? '*' : (char) ('0' + g.color));
            }
        }
        return s.toString();
    }

    @Test
    public void shuffleDiamondHammerAndSwapEachDoTheirWorkAndCostOne() {
        Phone phone = Play.level();
        String board = board();
        assertTrue(phone.step(SHUFFLE).contains("pref: redistributing.count = 2"));
        phone.step("wait 120");
        // The old board is read before the reassignment inside the call, so this compares old with
        // new and keeps the new board for the diamond check.
        assertNotEquals(board, board = board());
        assertTrue(phone.step(DIAMOND).contains("pref: diamond.count = 2"));
        phone.step("wait 120");
        assertEquals(board.replaceAll("[^*]", "").length() + 1, board().replaceAll("[^*]", "").length());

        phone.step(HAMMER);
        String column = board().split("/")[3];
        // Hammering cell (3, 3) must change column 3's text, which was saved just before the tap.
        assertTrue(phone.step("tap " + Play.cell(3, 3)).contains("pref: hammer.count = 2"));
        phone.step("wait 120");
        assertNotEquals(column, board().split("/")[3]);

        phone.step(SWAP);
        // A non-matching pair is chosen, so only the swapper, not a match, can exchange those two
        // gems; the colour checks below then prove the exchange.
        int[] idle = Play.swap(false);
        int first = Play.color(idle[0], idle[1]), second = Play.color(idle[2], idle[3]);
        String swapped = phone.step(Play.drag(idle)) + phone.step("wait 120");
        assertTrue(swapped, swapped.contains("pref: swapper.count = 2") && swapped.contains("labels: [Level 1, 20, MOVES,"));
        assertEquals(second, Play.color(idle[0], idle[1]));
        assertEquals(first, Play.color(idle[2], idle[3]));
    }
}
