/*
 * Drives a first start with ads-free already stored, then simulates a Wi-Fi connection under
 * Robolectric and checks that the launcher loads its interstitial and billing while keeping the
 * banner hidden. It then resets the privacy agreement twice, before and after setting the player's
 * age to 12, and reads the personalised-ads user property that Firebase Analytics recorded each
 * time. Each phase steps the phone once before its assertions.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.game.GameContext;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    @Test
    public void theNetworkLoadsAdsAndBillingButNoBannerForAnAdsFreePlayerAndTheAgeSetsPersonalisedAds() {
        // The ads-free flag is committed before Play.menu starts the launcher, so it is already
        // stored when the game first reads its preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("match.3.game", Context.MODE_PRIVATE).edit()
                .putBoolean("ads.free", true).commit();
        Phone phone = Play.menu();
        AndroidLauncher launcher = phone.launcher;
        ConnectivityManager manager = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow only changes what the manager reports; the broadcast below is what tells the
        // launcher the network changed.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        launcher.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.step("wait 1");
        assertTrue(launcher.networkAvailable && launcher.interstitialAd.isLoaded() && ((c.g.o.a) launcher.billing).a_5.connected);
        assertEquals(View.GONE, launcher.bannerView.getVisibility());

        GameContext.dispatchAction("reset.agreement");
        phone.step("wait 1");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(launcher);
        assertEquals("true", analytics.userProperties.get("allow_personalized_ads"));
        // An age of 12 makes the next agreement reset turn personalised ads off, as the assertions
        // after it check.
        GameContext.currentState().setUserAge(12);
        GameContext.dispatchAction("reset.agreement");
        phone.step("wait 1");
        assertTrue(launcher.nonPersonalizedAds);
        assertEquals("false", analytics.userProperties.get("allow_personalized_ads"));
    }
}
