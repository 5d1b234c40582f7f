/*
 * Checks the banner and ads-free flow. After privacy is accepted, adState must be 1 and the banner
 * must sit 50 dp above the bottom. A purchase reported through the billing object leaves ads.free
 * unset and the banner visible. Only onPurchaseResult with true stores ads.free, hides the banner,
 * removes the icon and logs Buy_Success.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;

import app.game.GameContext;
import app.game.PurchaseManager;

import com.badlogic.gdx.Gdx;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerPurchaseTest {

    @Test
    public void theBannerLoadsAfterTheAgreementAndAnAdsFreePurchaseOnlyCountsOnceVerified() {
        Phone phone = Phone.start();
        phone.step("wait 120");
        AndroidLauncher launcher = phone.launcher;
        phone.step(Play.ACCEPT_PRIVACY);
        phone.step("wait 60");
        assertEquals(1, launcher.adState);
        // margin is 50 dp in pixels on this display; after a layout pass of height 50 the
        // container's top must equal the screen height minus margin.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, launcher.getResources().getDisplayMetrics());
        launcher.adLayout.layout(0, 0, Gdx.graphics.getWidth(), 50);
        assertEquals(Gdx.graphics.getHeight() - margin, launcher.adLayout.getTop());

        String cancelled = phone.step("tap 45 695");
        c.g.o.b billing = ((c.g.o.a) launcher.billing).a_5;
        assertTrue(billing.connected);
        assertNull(billing.sku);
        billing.a.reportTestPurchase(PurchaseManager.adFreeProducts[0]);
        String unverified = phone.step("wait 30");
        // The icon bounds [15,664 - 75,725] contain the earlier tap point 45,695, so the tapped
        // icon is still shown, and the tap's report never mentions ads.free.
        assertTrue(unverified, unverified.contains("UiIcon [15,664 - 75,725]") && !cancelled.contains("ads.free"));
        assertFalse(unverified, GameContext.currentState().prefs.contains("ads.free"));
        assertEquals(View.VISIBLE, launcher.bannerView.getVisibility());

        PurchaseManager.getInstance().onPurchaseResult(PurchaseManager.adFreeProducts[0], true);
        String bought = phone.step("wait 30");
        assertTrue(bought, bought.contains("pref: ads.free = true") && !bought.contains("UiIcon [15,664"));
        // GONE matches what setBannerVisible(false) in AndroidLauncher sets.
        assertEquals(View.GONE, launcher.bannerView.getVisibility());
        assertTrue(FirebaseAnalytics.getInstance(launcher).events.toString().contains("Buy_Success"));
    }
}
