package com.zentafen.three.game;

import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import game.state.GameStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1 needs 30000 points, out of reach by play here: the score is set where the HUD reads it. */
@RunWith(RobolectricTestRunner.class)
public class LevelCompleteTest {

    @Test
    public void aWinSavesProgressAndShowsThePopupWhoseReplayKeepsTheBestScoreAndNextStartsLevelTwo() {
        Phone phone = Play.level();
        GameStateHolder.lives = 30000;
        String won = phone.step("wait 240");
        assertTrue(won, won.contains("Level Complete, Score:, 30000, Highscore:, 30000]"));
        assertTrue(won, won.contains("pref: World 1-1-score = 30000\npref: star-count-World 1-1 = 1\npref: win-level-count-World 1 = 1\n"));

        String replay = phone.step("tap 150 545");
        assertTrue(replay, replay.contains("labels: [Level 1, 20, MOVES, 0,"));
        phone.step("wait 300");
        GameStateHolder.lives = 35000;
        String again = phone.step("wait 240");
        assertTrue(again, again.contains("Score:, 35000, Highscore:, 35000]"));
        assertTrue(again, again.contains("pref: World 1-1-score = 35000\n") && !again.contains("win-level-count"));

        String next = phone.step("tap 330 545");
        assertTrue(next, next.contains("labels: [Level 2, 15, MOVES, 0, 20000,"));
    }
}
