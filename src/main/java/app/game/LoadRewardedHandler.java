package app.game;

import app.lib.RewardedAdState;

import java.util.Map;

public final class LoadRewardedHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public LoadRewardedHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        if (adsHelper.rewardedAd.isLoaded()) {
            RewardedAdState.status = 2;
            return;
        }
        // no new request while status is 1
        if (RewardedAdState.status == 1) return;
        adsHelper.loadRewardedAd();
    }
}
