/*
 * Decides whether to request a rewarded ad. An ad that is already loaded sets the shared
 * RewardedVideo.status to 2; otherwise a load starts unless status is 1.
 */
package app.game;

import app.services.RewardedVideo;

import java.util.Map;

public final class LoadRewardedHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public LoadRewardedHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        // The loaded check comes first, so a ready ad never triggers another request.
        if (adsHelper.rewardedAd.isLoaded()) {
            RewardedVideo.status = 2;
            return;
        }
        // no new request while status is 1
        if (RewardedVideo.status == 1) return;
        adsHelper.loadRewardedAd();
    }
}
