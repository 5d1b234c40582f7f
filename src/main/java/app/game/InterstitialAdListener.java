/*
 * Reacts to interstitial ad events. A close reloads the next ad on the Android UI thread. Opens
 * and clicks raise persistent counters and log one-off milestone events, and a failed load
 * schedules a single delayed retry. Counters and milestone flags live in the settings prefs, so
 * they survive restarts.
 */
package app.game;

import com.badlogic.gdx.Preferences;
import com.google.android.gms.ads.AdListener;
import com.zentafen.three.game.AndroidLauncher;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialAdListener extends AdListener {

    public final AndroidLauncher launcher;
    /**
     * Set while a retry timer is scheduled, so repeated load failures do not stack timers. The
     * timer clears it after posting the reload.
     */
    public boolean timerPending = false;

    public InterstitialAdListener(AndroidLauncher androidLauncher) {
        launcher = androidLauncher;
    }

    @Override
    public void onAdClosed() {
        // Requests the next interstitial as soon as this one closes, running the reload on the UI
        // thread.
        launcher.runOnUiThread(launcher.new ReloadInterstitialTask(false));
    }


    @Override
    public void onAdOpened() {

        Preferences preferences = GameContext.currentState().prefs;
        // The count is incremented and flushed before the thresholds are checked, so, for example,
        // the 20th-view event fires on that view.
        int viewCount = preferences.getInteger("interstitial.view", 0) + 1;
        preferences.putInteger("interstitial.view", viewCount);
        preferences.flush();

        viewCount = GameContext.currentState().prefs.getInteger("interstitial.view", 0);
        // Thresholds are checked from highest to lowest, and the chain stops at the first one not
        // yet sent, so at most one milestone event fires per open. With a count of 200 and neither
        // the 100 nor the 200 flag set, only the 200 event fires now; the 100 event fires on the
        // next open.
        if (viewCount >= 500 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_500")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_500", true);
            // The flag is set before the event is sent, so each milestone is reported once.
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_500", null);
        } else if (viewCount >= 200 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_200")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_200", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_200", null);
        } else if (viewCount >= 100 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_100")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_100", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_100", null);
        } else if (viewCount >= 50 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_50")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_50", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_50", null);
        } else if (viewCount >= 20 && !GameContext.currentState().getBooleanSetting("conversion_ad_view_20")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_view_20", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_view_20", null);
        }
    }

    @Override
    public void onAdClicked() {

        Preferences preferences = GameContext.currentState().prefs;
        int clickCount = preferences.getInteger("interstitial.click", 0) + 1;
        preferences.putInteger("interstitial.click", clickCount);
        preferences.flush();

        // Same scheme as views, with click milestones at 2, 5, 10, 20 and 50.
        clickCount = GameContext.currentState().prefs.getInteger("interstitial.click", 0);
        if (clickCount >= 50 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_50")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_50", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_50", null);
        } else if (clickCount >= 20 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_20")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_20", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_20", null);
        } else if (clickCount >= 10 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_10")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_10", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_10", null);
        } else if (clickCount >= 5 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_5")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_5", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_5", null);
        } else if (clickCount >= 2 && !GameContext.currentState().getBooleanSetting("conversion_ad_click_2")) {
            GameContext.currentState().setBooleanSetting("conversion_ad_click_2", true);
            GameContext.instance.trackFirebaseEvent("conversion_ad_click_2", null);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retries only when no ad is held, adsFree is false, and no retry is already pending.
        if (launcher.interstitialAd == null && !GameContext.currentState().adsFree && !timerPending) {
            timerPending = true;

            // retry loading after 30 seconds
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    launcher.runOnUiThread(launcher.new ReloadInterstitialTask(false));
                    timerPending = false;
                }
            }, 30000);
        }
    }

}
