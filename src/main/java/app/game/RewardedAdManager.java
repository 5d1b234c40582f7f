package app.game;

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
    public Map<String, RewardedAdManager.ActionHandler> actions = new HashMap<>();
    public RewardedVideoAd rewardedAd;

    public RewardedAdManager(AndroidLauncher l) {
        this.launcher = l;
        synchronized (c.g.k.class) {
            if (c.g.k.c_4 == null) {
                c.g.k.c_4 = new c.g.k(l);
            }
        }
        synchronized (c.g.i.class) {
            if (c.g.i.c_4 == null) {
                c.g.i.c_4 = new c.g.i(l);
            }
        }
        synchronized (c.g.j.class) {
            try {
                if (c.g.j.a == null) {
                    c.g.j.a = new c.g.j(l);
                }
            } catch (Exception e) {
            }
        }
        this.rewardedAd = MobileAds.getRewardedVideoAdInstance(launcher);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                c.g.m.c_4 = 2;
                c.c.a.p.a.b application = l;
                if (application != null) {
                    application.j(NoOpTask.instance);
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
                loadRewardedAd();
                l.j(ClearInterstitialTask.instance);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                l.j(LoadInterstitialTask.instance);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                c.g.m.c_4 = 0;
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        actions.put("level.complete", LevelCompleteHandler.instance);
        actions.put("firebase.event", FirebaseEventHandler.instance);
        actions.put("firebase.userproperty", SetUserPropertyHandler.instance);
        actions.put("firebase.screenview", ScreenViewHandler.instance);
        actions.put("ga.event", GaEventHandler.instance);
        actions.put("show.test.heyzap", new ShowTestHeyzapHandler(this));

        actions.put("watch.ad", new WatchAdHandler(this));

        actions.put("watch.ad.load", new WatchAdLoadHandler(this));

        actions.put("show.interstitial", new ShowInterstitialHandler(this));

        actions.put("reconfigure.ads", new ReconfigureAdsHandler(this));

        actions.put("lazy.configure.ads",new LazyConfigureAdsHandler(this));

        actions.put("after.agreement", new AfterAgreementHandler(this));

        actions.put("reset.agreement", new PersonalizedAdsHandler(this));

        actions.put("tost", new ToastHandler(this));

        actions.put("rate.us", new RateUsHandler(this));
    }

    public void dispatch(String command, Map<String, String> params) {
        ActionHandler action = actions.get(command);
        if (action != null) {
            launcher.runOnUiThread(() -> action.handle(params));
        }
    }

    public final void loadRewardedAd() {
        c.g.m.c_4 = 1;
        c.c.a.p.a.q prefs = (c.c.a.p.a.q) GameContext.currentState().prefs;
        rewardedAd.loadAd(
                prefs.a.getString("ads.admob.rewarded", "YOUR_ADMOB_REWARDED_UNIT_ID"),
                new AdRequest.Builder().build());
    }

    public interface ActionHandler {
        void handle(Map<String, String> params);
    }
}
