/*
 * Starts the app through Phone and checks three stages. The startup report must list preferences
 * stored from the remote defaults. After a wait the rewarded video must be loaded and the menu
 * popup events logged. After accepting privacy and pressing play, a Level_Start event must carry
 * Arcade, World 1 and LevelWorld 1.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.GameContext;
import app.game.RewardedAdManager;
import app.services.RewardedVideo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void theStartStoresTheRemoteDefaultsAndPreloadsTheVideoAndEventsCarryTheLevelInArcade() {
        Phone phone = Phone.start();
        String start = phone.report("start");
        assertTrue(start, start.contains("pref: show.int.start = 99999999999999999"));
        assertTrue(start, start.contains("pref: ads.admob.rewarded = YOUR_ADMOB_REWARDED_UNIT_ID"));
        assertTrue(start, start.contains("pref: levels.prefix.path = maps"));

        phone.step("wait 120");
        assertEquals(2, RewardedVideo.status);
        assertTrue(((RewardedAdManager) GameContext.instance.adBridge).rewardedAd.isLoaded());
        String menu = FirebaseAnalytics.getInstance(phone.launcher).events.toString();
        assertTrue(menu, menu.contains("entrance_popup Bundle[{action=show, label=new}]"));
        assertTrue(menu, menu.contains("entrance_popup_show Bundle[{GameMode=not_set, OneTimeEvent=}]"));

        phone.step(Play.ACCEPT_PRIVACY);
        phone.step("wait 60");
        phone.step(Play.PLAY);
        phone.step("wait 10");
        String level = FirebaseAnalytics.getInstance(phone.launcher).events.toString();
        // (?s) lets .* cross lines, and [^}]* keeps each lookahead inside the first bundle after
        // Level_Start. All three keys must therefore be in that one bundle, in any order, and the
        // comma after LevelWorld=1 excludes values such as 10.
        assertTrue(level, level.matches("(?s).*Level_Start Bundle\\[\\{(?=[^}]*GameMode=Arcade)(?=[^}]*CurrentWorld=World 1)(?=[^}]*LevelWorld=1,).*"));
    }
}
