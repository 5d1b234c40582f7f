/*
 * Shows a rewarded ad when it can. With no network it only shows a toast; with a loaded ad it
 * shows the ad; otherwise it shows a toast and starts a fresh load.
 */
package app.game;

import android.widget.Toast;

import java.util.Map;

public final class ShowRewardedHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public ShowRewardedHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        // The network is checked first, so no load request is made while offline.
        if (!adsHelper.launcher.networkAvailable) {
            Toast.makeText(adsHelper
                    .launcher
                    .getApplicationContext(), "Please connect to the internet and try again", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adsHelper.rewardedAd.isLoaded()) {
            adsHelper.rewardedAd.show();
        } else {
            Toast.makeText(adsHelper
                    .launcher
                    .getApplicationContext(), "Ad is not available. Try again later", Toast.LENGTH_SHORT).show();
            // This path calls loadRewardedAd directly without the RewardedVideo.status check that
            // LoadRewardedHandler makes.
            adsHelper.loadRewardedAd();
        }
    }
}
