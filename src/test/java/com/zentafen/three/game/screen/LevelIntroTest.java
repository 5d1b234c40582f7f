/*
 * Walks the first levels from the menu: level 1's goal popup and its flyer, then level 2's
 * tutorial. There, a tap on a masked cell selects nothing, and the shown drag costs one move.
 */
package com.zentafen.three.game.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ingame.hud.GameBoard;

import com.zentafen.three.game.Play;
import com.zentafen.three.game.device.Phone;
import com.zentafen.three.game.screens.GamePlayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelIntroTest {

    @Test
    public void theGoalsFlyToThePanelOrGoOnATapAndLevelTwosTutorialAllowsOnlyTheSwapItShows() {
        Phone phone = Play.menu();
        String goals = phone.step(Play.PLAY);
        assertTrue(goals, goals.contains("Goals:, Get 1200 points to win]") && goals.contains("touchable: ItemFlyer"));
        String flown = phone.step("wait 200");
        // The trailing newline requires the label list to end right after the four 3s, with
        // nothing else shown.
        assertTrue(flown, flown.contains("labels: [Level 1, 20, MOVES, 0, 1200, 3, 3, 3, 3]\n"));

        Play.open(phone, 1, 2);
        phone.step("wait 60");
        phone.step("tap 240 400");
        String tutorial = phone.step("wait 30");
        assertTrue(tutorial, tutorial.contains("labels: [Level 2, 15, MOVES, 0, 800, 3, 3, 3, 3, Swap to match 3!]"));
        assertTrue(GamePlayScreen.instance.tutorialLayer.getFingerClickAnim().isAnimEnabled());

        phone.step("tap " + Play.cell(5, 3));
        assertFalse("a masked cell is not selected", GameBoard.instance.isSelected(5, 3));
        phone.step("drag " + Play.cell(2, 1) + " " + Play.cell(2, 0));
        String played = phone.step("wait 60");
        // Moves must fall by exactly one, from 15 to 14. Any nonzero score passes, because refills
        // may add cascades.
        assertTrue(played, played.contains("labels: [Level 2, 14, MOVES, ") && !played.contains("MOVES, 0,")); // refills may cascade
    }
}
