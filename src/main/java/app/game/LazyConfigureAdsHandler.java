/*
 * Action handler that ignores its data and asks the launcher to load an interstitial, passing
 * false.
 */
package app.game;

import java.util.Map;

public final class LazyConfigureAdsHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public LazyConfigureAdsHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        adsHelper.launcher.loadInterstitial(false);
    }
}
