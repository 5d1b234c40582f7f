/*
 * Uses up the diamond powerup with three taps, so the fourth tap opens its store popup. Buying the
 * x10 pack only logs the product to analytics and grants no diamonds. The free video gives one
 * diamond and starts a countdown. A second video tap during the countdown logs nothing and adds
 * nothing, and the back button closes the store.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.GameContext;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerupStoreTest {
    static final String PACK_10 = "tap 150 210", FREE_VIDEO = "tap 240 480", BACK = "tap 240 585";

    @Test
    public void anEmptyPowerupOpensItsStoreWhereAnUnpaidPackGivesNothingAndAVideoGivesOneThenWaitsTenMinutes() {
        Phone phone = Play.level();
        for (int i = 0; i < 3; i++) {
            phone.step(PowerupsTest.DIAMOND);
            phone.step("wait 120");
        }
        // The tap's and the wait's texts are joined, so the check sees the store popup once it has
        // appeared.
        String store = phone.step(PowerupsTest.DIAMOND) + phone.step("wait 60");
        assertTrue(store, store.contains(", Store, x10, x30,"));
        List<String> events = FirebaseAnalytics.getInstance(null).events;
        phone.step(PACK_10);
        phone.step("wait 30");
        assertTrue(events.get(events.size() - 1), events.get(events.size() - 1).contains("name=match3diamond.10"));
        assertEquals(0, GameContext.currentState().getDiamondCount());

        String watched = phone.step(FREE_VIDEO) + phone.step("wait 60");
        // The countdown may already have ticked during the wait, so 10:00 and anything from 09:50
        // to 09:59 are accepted.
        assertTrue(watched, watched.contains("pref: diamond.count = 1") && watched.matches("(?s).*, (10:00|09:5\\d)]\n.*"));
        assertTrue(events.get(events.size() - 1).startsWith("Reward_Achieved "));
        // The event count is kept so the second video tap can be shown to log nothing new.
        int count = events.size();
        phone.step(FREE_VIDEO);
        phone.step("wait 60");
        assertEquals(count, events.size());
        assertEquals(1, GameContext.currentState().getDiamondCount());
        phone.step(BACK);
        assertFalse(phone.step("wait 60").contains("Store"));
    }
}
