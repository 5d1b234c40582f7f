/*
 * Action handler that ignores its data and hands the launcher an InterstitialShowTask to run on
 * the Android UI thread.
 */
package app.game;

import com.zentafen.three.game.AndroidLauncher;

import java.util.Map;

public final class ShowInterstitialHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public ShowInterstitialHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        AndroidLauncher launcher = adsHelper.launcher;
        // Activity.runOnUiThread runs the task at once when already on the UI thread, otherwise
        // queues it.
        launcher.runOnUiThread(new InterstitialShowTask(launcher));
    }
}
