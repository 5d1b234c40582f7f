package app.game;

import com.badlogic.gdx.Preferences;
import com.google.android.gms.ads.AdListener;
import com.zentafen.three.game.AndroidLauncher;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialAdListener extends AdListener {

    public final AndroidLauncher l;
    public boolean timerPending = false;

    public InterstitialAdListener(AndroidLauncher launcher) {
        l = launcher;
    }

    @Override
    public void onAdClosed() {
        l.runOnUiThread(l.new ReloadInterstitialTask(false));
    }


    @Override
    public void onAdOpened() {

        Preferences preferences = GameContext.currentState().prefs;
        int INTERSTITIAL_VIEW_COUNT = preferences.getInteger("interstitial.view", 0) + 1;
        preferences.putInteger("interstitial.view", INTERSTITIAL_VIEW_COUNT);
        preferences.flush();

        INTERSTITIAL_VIEW_COUNT = GameContext.currentState().prefs.getInteger("interstitial.view", 0);
        if (INTERSTITIAL_VIEW_COUNT >= 500 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_500")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_500", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_500", null);
        } else if (INTERSTITIAL_VIEW_COUNT >= 200 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_200")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_200", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_200", null);
        } else if (INTERSTITIAL_VIEW_COUNT >= 100 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_100")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_100", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_100", null);
        } else if (INTERSTITIAL_VIEW_COUNT >= 50 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_50")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_50", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_50", null);
        } else if (INTERSTITIAL_VIEW_COUNT >= 20 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_20")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_20", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_20", null);
        }
    }

    @Override
    public void onAdClicked() {

        Preferences preferences = GameContext.currentState().prefs;
        int INTERSTITIAL_CLICK_COUNT = preferences.getInteger("interstitial.click", 0) + 1;
        preferences.putInteger("interstitial.click", INTERSTITIAL_CLICK_COUNT);
        preferences.flush();

        INTERSTITIAL_CLICK_COUNT = GameContext.currentState().prefs.getInteger("interstitial.click", 0);
        if (INTERSTITIAL_CLICK_COUNT >= 50 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_50")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_50", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_50", null);
        } else if (INTERSTITIAL_CLICK_COUNT >= 20 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_20")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_20", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_20", null);
        } else if (INTERSTITIAL_CLICK_COUNT >= 10 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_10")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_10", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_10", null);
        } else if (INTERSTITIAL_CLICK_COUNT >= 5 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_5")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_5", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_5", null);
        } else if (INTERSTITIAL_CLICK_COUNT >= 2 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_2")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_2", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_2", null);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (l.interstitialAd == null && !GameContext.currentState().adsFree && !timerPending) {
            timerPending = true;

            // retry loading after 30 seconds
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    l.runOnUiThread(l.new ReloadInterstitialTask(false));
                    timerPending = false;
                }
            }, 30000);
        }
    }

}
