/*
 * Action handler that makes the banner visible through the launcher's setBannerVisible with true.
 * The data map is unused.
 */
package app.game;

import java.util.Map;

public final class ShowBannerHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public ShowBannerHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        adsHelper.launcher.setBannerVisible(true);
    }
}
