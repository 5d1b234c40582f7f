/*
 * Bridges game commands to Android. The constructor sets up tracker singletons and the rewarded
 * video ad, then registers a handler for each command name, and dispatch runs the matching handler
 * on the UI thread. Rewarded-ad callbacks update RewardedVideo.status and post tasks back to the
 * libGDX render thread, where the pending listener is notified.
 */
package app.game;

import app.lib.FirebaseTracker;
import app.lib.GaTracker;
import app.services.RewardedVideo;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zentafen.three.game.AndroidLauncher;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdManager implements AdBridge {
    public AndroidLauncher launcher;
    /**
     * Maps each command name to its handler. Filled once in the constructor and read by dispatch.
     */
    public Map<String, RewardedAdManager.ActionHandler> actions = new HashMap<>();
    public RewardedVideoAd rewardedAd;

    public RewardedAdManager(AndroidLauncher androidLauncher) {
        this.launcher = androidLauncher;
        // Each tracker singleton is created at most once, under a lock on its class, so several
        // managers share one instance.
        synchronized (GaTracker.class) {
            if (GaTracker.instance == null) {
                GaTracker.instance = new GaTracker(androidLauncher);
            }
        }
        synchronized (FirebaseTracker.class) {
            if (FirebaseTracker.instance == null) {
                FirebaseTracker.instance = new FirebaseTracker(androidLauncher);
            }
        }
        synchronized (c.g.RemoteConfig.class) {
            try {
                if (c.g.RemoteConfig.instance == null) {
                    c.g.RemoteConfig.instance = new c.g.RemoteConfig(androidLauncher);
                }
            } catch (Exception e) {
            }
        }
        this.rewardedAd = MobileAds.getRewardedVideoAdInstance(launcher);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // status is 1 while a load is in flight, 2 once an ad is loaded, and 0 after a
                // failure.
                RewardedVideo.status = 2;
                AndroidApplication application = androidLauncher;
                if (application != null) {
                    application.postRunnable(NoOpTask.instance);
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Starts loading the next ad before notifying the game, so one is already on its
                // way when the listener hears of the close.
                loadRewardedAd();
                androidLauncher.postRunnable(RewardedClosedTask.instance);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // RewardGrantedTask and RewardedClosedTask both consume RewardedVideo.pending.
                // Whichever runs first clears it, so the other does nothing.
                androidLauncher.postRunnable(RewardGrantedTask.instance);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                RewardedVideo.status = 0;
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        actions.put("level.complete", LevelUpHandler.INSTANCE);
        actions.put("firebase.event", TrackFirebaseEventHandler.INSTANCE);
        actions.put("firebase.userproperty", SetUserPropertyHandler.instance);
        actions.put("firebase.screenview", TrackScreenHandler.INSTANCE);
        actions.put("ga.event", TrackGaEventHandler.INSTANCE);
        actions.put("show.test.heyzap", new ShowTestHeyzapHandler(this));

        actions.put("watch.ad", new ShowRewardedHandler(this));

        actions.put("watch.ad.load", new LoadRewardedHandler(this));

        actions.put("show.interstitial", new ShowInterstitialHandler(this));

        actions.put("reconfigure.ads", new ReconfigureAdsHandler(this));

        actions.put("lazy.configure.ads",new LazyConfigureAdsHandler(this));

        actions.put("after.agreement", new AfterAgreementHandler(this));

        actions.put("reset.agreement", new PersonalizedAdsHandler(this));

        actions.put("tost", new ToastHandler(this));

        actions.put("rate.us", new RateAppHandler(this));
    }

    public void dispatch(String command, Map<String, String> params) {
        // Unknown commands are ignored. params may be null, as GameContext.dispatchAction passes
        // null.
        ActionHandler action = actions.get(command);
        if (action != null) {
            // The handler runs later on the Android UI thread, not on the caller's thread, so
            // dispatch returns before it finishes.
            launcher.runOnUiThread(() -> action.handle(params));
        }
    }

    public final void loadRewardedAd() {
        RewardedVideo.status = 1;
        Preferences prefs = GameContext.currentState().prefs;
        // The ad unit id is read from the "ads.admob.rewarded" pref on each load, with a fixed
        // fallback when the pref is unset.
        rewardedAd.loadAd(
                prefs.getString("ads.admob.rewarded", "YOUR_ADMOB_REWARDED_UNIT_ID"),
                new AdRequest.Builder().build());
    }

    /**
     * Implemented by each registered command; receives the params map given to dispatch.
     */
    public interface ActionHandler {
        void handle(Map<String, String> params);
    }
}
