/*
 * Finds the SessionListener among the launcher's lifecycle listeners and calls pause and resume on
 * it directly. A short gap saves ad.watch.time but keeps the first session going. Moving
 * lastPauseTime back ten minutes makes the next resume end the first session. That sets
 * first.session to false and logs a GAMEPLAY event with FIRST SESSION LEVEL.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertTrue;

import app.game.SessionListener;

import com.badlogic.gdx.LifecycleListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void aPauseSavesTheAdWatchTimeAndOnlyAResumeTenMinutesLaterEndsTheFirstSession() {
        Phone phone = Play.menu();
        SessionListener session = null;
        for (LifecycleListener listener : phone.launcher.getLifecycleListeners()) {
            if (listener instanceof SessionListener) session = (SessionListener) listener;
        }
        // If no listener matched, session is still null and this call throws.
        session.pause();
        session.resume();
        String shortGap = phone.step("wait 1");
        assertTrue(shortGap, shortGap.contains("pref: ad.watch.time = ") && !shortGap.contains("first.session"));

        session.pause();
        // 10 * 60 * 1000 is ten minutes in milliseconds; subtracting it makes the last pause look
        // that long ago without waiting.
        session.lastPauseTime -= 10 * 60 * 1000;
        session.resume();
        String longGap = phone.step("wait 1");
        assertTrue(longGap, longGap.contains("pref: first.session = false"));
        String events = FirebaseAnalytics.getInstance(phone.launcher).events.toString();
        assertTrue(events, events.contains("GAMEPLAY Bundle[{action=FIRST SESSION LEVEL, label=0}]"));
    }
}
