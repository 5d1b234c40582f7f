/*
 * Plays seeded ordinary matches on World 2 levels until one counter in
 * GameStateHolder.specialGoalsLeft falls, and asserts that it fell. On the frozen level it also
 * checks two things: the frozen goal equals the number of tiles in state 2, and a move that loses
 * frozen cells gains none elsewhere. Counts live in static holders, so each level is opened afresh
 * before they are read.
 */
package com.zentafen.three.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ingame.hud.GameBoard;

import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.Play;
import com.zentafen.three.game.device.Phone;

import game.state.GameStateHolder;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ordinary matches count the goals they clear; the frozen goal asks for every frozen cell, and a move that breaks some
 *  spreads none. */
@RunWith(RobolectricTestRunner.class)
public class GoalCountsTest {

    /**
     * Keys cells as c*8+r over the 8 by 8 board, so every cell gets its own key; for example,
     * column 3, row 5 gives 29.
     */
    static Set<Integer> frozen() {
        Set<Integer> cells = new HashSet<>();
        for (int c = 0; c < 8; c++) {
            for (int r = 0; r < 8; r++) if (GameBoard.instance.getTile(c, r).state == 2) cells.add(c * 8 + r);
        }
        return cells;
    }

    /** Plays ordinary matches until the count of the piece goal has dropped below its start, or 20 moves are made. */
    static int playUntilCounted(Phone phone, int world, int level, int piece, boolean checkFrozen) {
        // The seed is world*10+level, so World 2 level 2 uses 22, and each run of a level sees the
        // same gems.
        MathUtils.random.setSeed(world * 10 + level);
        Play.open(phone, world, level);
        phone.step("wait 300");
        if (checkFrozen) assertEquals("the frozen goal, against the frozen cells", frozen().size(), (int) GameStateHolder.layerGoalsLeft.get(2));
        int start = GameStateHolder.specialGoalsLeft.get(piece);
        // The loop stops as soon as the counter moves, or after 20 matches if it never moves, in
        // which case the result is 0.
        for (int move = 0; move < 20 && GameStateHolder.specialGoalsLeft.get(piece) == start; move++) {
            Set<Integer> before = frozen();
            Play.match(phone);
            phone.step("wait 240");
            Set<Integer> after = frozen();
            // The check runs only when some frozen cell vanished. What remains of after, once
            // before is removed, is the set of newly frozen cells, which must be empty.
            if (checkFrozen && !after.containsAll(before)) {
                after.removeAll(before);
                assertTrue("a move that broke frozen cells spread to " + after, after.isEmpty());
            }
        }
        return start - GameStateHolder.specialGoalsLeft.get(piece);
    }

    @Test
    public void balloonsAndSameColouredBalloonsPopNextToAMatchAndCount() {
        Phone phone = Play.menu();
        assertTrue("World 2 level 2's balloons", playUntilCounted(phone, 2, 2, 10, true) > 0);
        assertTrue("World 2 level 4's coloured balloons", playUntilCounted(phone, 2, 4, 17, false) > 0);
    }
}
