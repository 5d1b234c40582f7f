/*
 * Starts World 1 level 1 and checks two ways the hint appears: idle waiting, after which the
 * hinter shows a target and then hides again, and a tap on the hint button. The tapped hint must
 * leave the board text unchanged and log an analytics event starting with "Hint ".
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.ingame.hud.GameBoard;
import app.ingame.hud.HinterWidget;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintTest {

    @Test
    public void eightIdleSecondsOrTheHintButtonPointAtAGemWithoutChangingTheBoard() {
        Phone phone = Play.level();
        HinterWidget hinter = GameBoard.instance.hinter;
        String board = PowerupsTest.board();
        assertFalse(hinter.isVisible());
        // The hinter appears only after this idle wait and is gone again after the further wait
        // below.
        phone.step("wait 500");
        assertTrue(hinter.isVisible());
        assertNotNull(hinter.hintTarget);
        phone.step("wait 200");
        assertFalse(hinter.isVisible());

        phone.step("tap 69 689");
        assertTrue(hinter.isVisible());
        assertNotNull(hinter.hintTarget);
        // board() encodes every cell, so equal strings prove the hint moved no gem.
        assertEquals(board, PowerupsTest.board());
        List<String> events = FirebaseAnalytics.getInstance(null).events;
        assertTrue(events.toString(), events.get(events.size() - 1).startsWith("Hint "));
    }
}
