/*
 * Action handler that asks the launcher to refresh its banner through refreshBanner, ignoring
 * whatever data the action carries.
 */
package app.game;

import java.util.Map;

public final class RefreshBannerHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public RefreshBannerHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        adsHelper.launcher.refreshBanner();
    }
}
