package com.zentafen.three.game;

import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import game.state.GameStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing out twenty moves would only make the test slow: the moves are set where the HUD reads them. */
@RunWith(RobolectricTestRunner.class)
public class LevelFailedTest {

    @Test
    public void runningOutOfMovesShowsLevelFailedWhoseReplayRestartsAndWhoseCloseGoesToLevelSelect() {
        Phone phone = Play.level();
        GameStateHolder.movesLeft = 0;
        String failed = phone.step("wait 300");
        assertTrue(failed, failed.contains("labels: [Level 1, 0, MOVES, 0, 30000, 3, 3, 3, 3, Level Failed]"));
        assertTrue(failed, !failed.contains("star-count"));

        String replay = phone.step("tap 240 465");
        assertTrue(replay, replay.contains("labels: [Level 1, 20, MOVES, 0,"));
        phone.step("wait 300");
        GameStateHolder.movesLeft = 0;
        phone.step("wait 300");
        String closed = phone.step("back");
        assertTrue(closed, closed.contains("screen: LevelSelectScreen\nlabels: [1]\n"));
    }
}
