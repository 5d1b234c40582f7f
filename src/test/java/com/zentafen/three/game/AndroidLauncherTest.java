/*
 * Follows a first start. The menu shows the privacy popup before any user.age pref exists, a tap
 * stores user.age 13, and a later report shows no labels and six touchable entries.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void aFirstStartReachesTheMenuBehindThePrivacyPopupAndAcceptingItShowsTheButtons() {
        Phone phone = Phone.start();

        String menu = phone.step("wait 120");
        assertTrue(menu, menu.contains("screen: NewMenuScreen"));
        assertTrue(menu, menu.contains("labels: [Privacy, To play this game you must accept"));
        assertTrue(menu, !menu.contains("user.age"));

        String accepted = phone.step("tap 240 483");
        assertTrue(accepted, accepted.contains("pref: user.age = 13"));

        String shown = phone.step("wait 60");
        assertTrue(shown, shown.contains("labels: []"));
        // split with limit -1 keeps trailing empty pieces, so n occurrences give n + 1 pieces, and
        // subtracting one counts them.
        assertEquals(shown, 6, shown.split("touchable: ", -1).length - 1);
    }
}
