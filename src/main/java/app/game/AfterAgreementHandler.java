package app.game;

import java.util.Map;

public final class AfterAgreementHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public AfterAgreementHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        // the privacy agreement is given: the banner may load
        adsHelper.launcher.loadBanner(false);
    }
}
