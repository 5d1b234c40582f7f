package app.game;

import java.util.Map;

/**
 * Handler for the test-suite action; the data map is ignored.
 */
public final class ShowTestHeyzapHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public ShowTestHeyzapHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        // the Heyzap mediation test suite is not in the build: nothing to show
    }
}
