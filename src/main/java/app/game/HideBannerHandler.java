/*
 * Action handler that hides the banner through the launcher's setBannerVisible with false,
 * ignoring the action's data map.
 */
package app.game;

import java.util.Map;

public final class HideBannerHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public HideBannerHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        adsHelper.launcher.setBannerVisible(false);
    }
}
