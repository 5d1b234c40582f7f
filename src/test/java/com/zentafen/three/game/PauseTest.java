/*
 * Checks the in-level pause popup. A matching swap is made first, so the restart has something to
 * undo. The restart, back key, settings, resume and menu paths are then tried in turn. The tap
 * constants are screen points of the pause button and the popup's four buttons. The waits between
 * taps let each popup appear or go before the next tap.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    static final String PAUSE = "tap 429 689", RESUME = "tap 240 235", RESTART = "tap 240 335", MENU = "tap 240 435",
            SETTINGS = "tap 240 545";

    @Test
    public void thePausePopupResumesRestartsOpensSettingsAndLeavesToTheLevelsAndTheBackKeyOpensIt() {
        Phone phone = Play.level();
        // A matching swap spends a move, so seeing 20 moves and a score of 0 after the restart
        // proves the level was reset.
        phone.step(Play.drag(Play.swap(true)));
        phone.step("wait 120");
        assertTrue(phone.step(PAUSE).contains(", Pause]"));
        phone.step("wait 60");
        String restarted = phone.step(RESTART);
        assertTrue(restarted, restarted.contains("labels: [Level 1, 20, MOVES, 0, 1200,"));
        assertTrue(FirebaseAnalytics.getInstance(null).events.stream().anyMatch(e -> e.startsWith("Level_Restart ")));
        phone.step("wait 300");

        // The back key during play opens the same Pause popup as the pause button.
        assertTrue(phone.step("back").contains(", Pause]"));
        phone.step("wait 60");
        String settings = phone.step(SETTINGS);
        assertTrue(settings, settings.contains(", Pause, Settings, Sound,"));
        phone.step("back");
        assertTrue(phone.step("wait 60").contains(", Pause]"));
        phone.step(RESUME);
        String resumed = phone.step("wait 60");
        assertTrue(resumed, !resumed.contains(", Pause"));

        phone.step(PAUSE);
        phone.step("wait 60");
        phone.step(MENU);
        assertTrue(phone.step("wait 60").contains("screen: LevelSelectScreen"));
    }
}
