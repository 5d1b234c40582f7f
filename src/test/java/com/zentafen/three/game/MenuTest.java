/*
 * From the menu, checks three things. The rate button opens a store page. The ads-free button asks
 * billing for adsfree.1 but grants nothing while unpaid. The back key finishes the launcher.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void rateOpensTheStorePageAdsFreeAsksForThePurchaseWhichGrantsNothingUnpaidAndBackExits() {
        Phone phone = Play.menu();
        phone.step("tap 434 694");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.puzzlegame", Play.openedUri(phone));

        // The recorder must be installed before the tap, so the product requested by the ads-free
        // button lands in the list.
        List<String> purchases = Play.purchases();
        phone.step("tap 45 694");
        String unpaid = phone.step("wait 30");
        assertEquals(Collections.singletonList("adsfree.1"), purchases);
        // No ads.free preference in the step text, with the ads-free icon still on screen, means
        // the unpaid request granted nothing.
        assertFalse(unpaid, unpaid.contains("ads.free"));
        assertTrue(unpaid, unpaid.contains("touchable: UiIcon [15,664 - 75,725]"));
        assertFalse(phone.launcher.isFinishing());

        phone.step("back");
        assertTrue(phone.launcher.isFinishing());
    }
}
