/*
 * Android activity hosting the libGDX game view with an AdMob banner over its bottom edge, plus
 * the ad controls that the game's handlers call. onCreate builds both views, installs the
 * rewarded-ad bridge and sets banner visibility from adsFree. It then sets up billing and a
 * connectivity receiver that onDestroy unregisters.
 */
package com.zentafen.three.game;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.game.AdStatusListener;
import app.game.ConnectionListener;
import app.game.GameContext;
import app.game.InterstitialAdListener;
import app.game.LayoutAdjuster;
import app.game.RemoteConfigDefaults;
import app.game.RewardedAdManager;
import c.g.connectivity.ConnectivityReceiver;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication {
    public int adState;
    public ViewGroup bannerView;
    public View adLayout;
    public InterstitialAd interstitialAd;
    public boolean networkAvailable;
    public boolean nonPersonalizedAds;
    public c.g.o.h billing;
    public ConnectivityReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A FrameLayout draws its children in add order, so the banner container added below sits
        // over the game view.
        FrameLayout layout = new FrameLayout(this);
        layout.addView(initializeForView(GameContext.instance, new AndroidApplicationConfiguration()));

        // the banner sits in its own layout, kept just above the game's footer
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId((String) RemoteConfigDefaults.defaults.get("admob_banner"));
        adView.setAdListener(new AdStatusListener(this));
        bannerView = adView;
        FrameLayout adContainer = new FrameLayout(this);
        adContainer.addView(adView);
        adLayout = adContainer;
        adLayout.addOnLayoutChangeListener(new LayoutAdjuster(this));
        // Full width, content height and bottom gravity pin the banner container to the screen's
        // bottom edge.
        layout.addView(adLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(layout);

        GameContext.instance.adBridge = new RewardedAdManager(this);
        // Needs bannerView, which is assigned above; when ads-free is owned the banner starts
        // GONE.
        setBannerVisible(!GameContext.currentState().adsFree);
        billing = new c.g.o.a(this);
        c.g.o.j.a = billing;

        receiver = new ConnectivityReceiver();
        receiver.listeners.add(new ConnectionListener(this));
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate and runs before super.onDestroy.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public void loadBanner(boolean force) {
        // Skips the request while adState is 1 unless forced; refreshBanner is the forced path.
        if (force || adState != 1) {
            ((AdView) bannerView).loadAd(new AdRequest.Builder().build());
        }
    }

    public void loadInterstitial(boolean force) {
        // Forcing replaces the current interstitial even if it is loaded, and gives the new one
        // its unit id and listener.
        if (force || interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId((String) RemoteConfigDefaults.defaults.get("admob_interstitial"));
            interstitialAd.setAdListener(new InterstitialAdListener(this));
        }
        // A newly built ad is not loaded yet, so it always gets a request; a kept ad that is
        // already loaded is left alone.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void setBannerVisible(boolean visible) {
        // GONE, unlike INVISIBLE, also frees the banner's space in the layout.
        bannerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshBanner() {
        loadBanner(true);
    }

    /**
     * Lets a reload with a fixed force flag run later, as a Runnable bound to this activity.
     */
    public class ReloadInterstitialTask implements Runnable {
        public final boolean force;

        public ReloadInterstitialTask(boolean force) {
            this.force = force;
        }

        @Override
        public void run() {
            loadInterstitial(force);
        }
    }
}
