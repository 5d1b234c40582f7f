/*
 * Opens settings from the menu and checks each row. The sound row flips sound.enabled and switches
 * the row's icon between its off and on atlas regions. Ads free asks billing for adsfree.1 without
 * granting it while unpaid. The policy row opens the studio site, and the close button empties the
 * popup stack.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.popup.PopupManager;
import app.ui.popup.component.SettingsButtonRow;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zentafen.three.game.device.Phone;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsPopupTest {

    @Test
    public void soundTogglesItsPrefAndIconAdsFreeAsksForThePurchasePolicyOpensTheSiteAndBackCloses() {
        Phone phone = Play.menu();
        phone.step("tap 434 45");
        phone.step("wait 60");
        // Child 2 of the top popup's content is taken as the sound row; if another widget sits
        // there, the cast throws ClassCastException.
        SettingsButtonRow sound = (SettingsButtonRow) PopupManager.getInstance().popups.peekFirst().content.getChild(2);
        assertTrue(phone.step("tap 134 220").contains("pref: sound.enabled = false"));
        assertEquals("sound_off_btn", icon(sound));
        assertTrue(phone.step("tap 134 220").contains("pref: sound.enabled = true"));
        assertEquals("sound_on_btn", icon(sound));

        // Purchases are recorded only from here on, so the list holds just the ads-free tap's
        // request.
        List<String> purchases = Play.purchases();
        phone.step("tap 166 310");
        String unpaid = phone.step("wait 30");
        assertEquals(Collections.singletonList("adsfree.1"), purchases);
        assertTrue(unpaid, unpaid.contains("labels: [Settings, Sound, Ads free, Privacy Policy]") && !unpaid.contains("ads.free"));

        phone.step("tap 134 400");
        assertEquals("https://studio.example/", Play.openedUri(phone));
        phone.step("tap 239 570");
        String closed = phone.step("wait 60");
        assertTrue(closed, closed.contains("labels: []") && PopupManager.getInstance().isEmpty());
    }

    private static String icon(SettingsButtonRow row) {
        // Reads the atlas name of the region drawn by the row's icon image, which the sound toggle
        // swaps between its off and on regions.
        return ((AtlasRegion) ((TextureRegionDrawable) row.icon.image.getDrawable()).getRegion()).name;
    }
}
