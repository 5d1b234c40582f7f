package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import game.state.GameStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ordinary matches win World 1 level 1, so play does not lose it: the moves are set where the HUD reads them. */
@RunWith(RobolectricTestRunner.class)
public class LevelFailedTest {

    @Test
    public void runningOutOfMovesShowsLevelFailedWhoseReplayRestartsWhoseVideoOfferRestartsWithADiamondAndWhoseCloseGoesToLevelSelect() {
        Phone phone = Play.level();
        // Play itself wins this level, so moves are zeroed to force the failure.
        GameStateHolder.movesLeft = 0;
        String failed = phone.step("wait 300");
        assertTrue(failed, failed.contains("labels: [Level 1, 0, MOVES, 0, 1200, 3, 3, 3, 3, Level Failed]"));
        // A failed level stores no stars.
        assertTrue(failed, !failed.contains("star-count"));
        assertTrue(failed, failed.contains("touchable: ActionButton [230,430 - 400,500]"));

        String replay = phone.step("tap 132 465");
        assertTrue(replay, replay.contains("labels: [Level 1, 20, MOVES, 0,"));
        // Replay starts with no '*' in the board dump.
        assertEquals(0, PowerupsTest.board().replaceAll("[^*]", "").length());
        phone.step("wait 300");
        GameStateHolder.movesLeft = 0;
        phone.step("wait 300");

        // the offer of the default retry policy: a replay with a video, which brings a diamond
        String offer = phone.step("tap 315 465") + phone.step("wait 120");
        assertTrue(offer, offer.contains("labels: [Level 1, 20, MOVES, 0,"));
        // The video replay adds exactly one '*', the diamond.
        assertEquals(1, PowerupsTest.board().replaceAll("[^*]", "").length());
        phone.step("wait 180");
        GameStateHolder.movesLeft = 0;
        phone.step("wait 300");
        // Back on the Level Failed popup closes it and goes to level select.
        String closed = phone.step("back");
        assertTrue(closed, closed.contains("screen: LevelSelectScreen\nlabels: [1]\n"));
    }
}
