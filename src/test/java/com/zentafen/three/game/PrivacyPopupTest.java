/*
 * On a fresh start, checks that the privacy popup stays on top after the back key and that the
 * launcher keeps running. It then taps the popup's terms and privacy links. Each link must open
 * its page and log two Firebase events in order: an entrance_popup event naming the action, then a
 * page event carrying age=-1.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPopupTest {

    @Test
    public void backLeavesThePopupOnTopAndItsLinksOpenTheTermsAndThePrivacyNoticeWithTheirEvents() {
        Phone phone = Phone.start();
        phone.step("wait 120");
        phone.step("back");
        String kept = phone.step("wait 60");
        assertTrue(kept, kept.contains("labels: [Privacy,") && !kept.contains("ActionButton [119,370"));
        assertFalse(phone.launcher.isFinishing());

        List<String> events = FirebaseAnalytics.getInstance(phone.launcher).events;
        // Events logged during the start are cleared, so the four counted below come only from the
        // two link taps.
        events.clear();
        phone.step("tap 144 457");
        assertEquals("https://privacy.game-studio.example/terms", Play.openedUri(phone));
        phone.step("tap 342 457");
        assertEquals("https://privacy.game-studio.example", Play.openedUri(phone));
        // Two taps with two events each give exactly 4; the indexes below fix the order terms,
        // terms page, privacy, privacy page.
        assertEquals(events.toString(), 4, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("entrance_popup ") && events.get(0).contains("action=terms"));
        assertTrue(events.get(1), events.get(1).startsWith("entrance_popup_terms ") && events.get(1).contains("age=-1"));
        assertTrue(events.get(2), events.get(2).startsWith("entrance_popup ") && events.get(2).contains("action=privacy"));
        assertTrue(events.get(3), events.get(3).startsWith("entrance_popup_privacy ") && events.get(3).contains("age=-1"));
    }
}
