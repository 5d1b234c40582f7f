/*
 * Plays the timed mode. It starts at round 1 with 0 points, and one match pushes a score preset
 * just short of the round-1 target into round 2. A restart then records an interstitial view,
 * after which the test waits for the level to fail on time. GameContext.gameSession and
 * GamePlayScreen.instance are static and read between frames.
 */
package com.zentafen.three.game.screen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import app.game.GameContext;

import com.zentafen.three.game.Play;
import com.zentafen.three.game.device.Phone;
import com.zentafen.three.game.screens.GamePlayScreen;

import game.gem.actor.GemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeModeTest {

    @Test
    public void theRoundScoreStartsTheNextRoundARestartShowsAnInterstitialAndDrainedPointsRunOutOfTimeAndFailTheLevel() {
        Phone phone = Play.menu();
        phone.launcher.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.step(Play.TIME);
        String shown = phone.step("wait 200");
        assertTrue(shown, shown.contains("screen: NewTimeGamePlayScreen\nlabels: [1, 0]"));

        // Ten points short of roundScore(1) means any match worth 10 or more ends round 1; the
        // level banner must be on stage 30 frames later.
        GameContext.gameSession.timeState.roundPoints = GemUtil.roundScore(1) - 10;
        phone.step(Play.drag(Play.swap(true)));
        phone.step("wait 30");
        assertNotNull("the level banner", GamePlayScreen.instance.boardOverlay.levelPanel.getStage());
        String next = phone.step("wait 120");
        assertTrue(next, next.contains("labels: [2, "));

        phone.step("tap 429 680");
        phone.step("wait 60");
        String restarted = phone.step("tap 240 335");
        assertTrue(restarted, restarted.contains("pref: interstitial.view = 1"));

        boolean outOfTime = false, complete = false;
        String failed = "";
        // Frames advance 20 at a time up to 4300. Banner presence is OR-ed at every step, so a
        // banner seen at any sampled step counts even if it has left by the end.
        for (int frames = 0; frames < 4300 && !failed.contains("Level Failed"); frames += 20) {
            failed = phone.step("wait 20");
            outOfTime |= GamePlayScreen.instance.boardOverlay.outOfTime.getStage() != null;
            complete |= GamePlayScreen.instance.boardOverlay.levelComplete.getStage() != null;
        }
        assertTrue(failed, failed.contains("labels: [1, 0, Level Failed]"));
        assertTrue("the out-of-time banner, not Level Complete's", outOfTime && !complete);
    }
}
