package app.game;

import java.util.Map;

public final class ReconfigureAdsHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public ReconfigureAdsHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        // after the ads-free purchase only the banner is left to drop: the interstitial checks ads.free itself
        adsHelper.launcher.setBannerVisible(!GameContext.currentState().adsFree);
    }
}
