/*
 * Action handler that ignores its params and sets ad personalization from the stored user age. An
 * age under 13 turns on the launcher's nonPersonalizedAds flag and records allow_personalized_ads
 * as false in Firebase Analytics; any other age records true.
 */
package app.game;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.AndroidLauncher;

import java.util.Map;

public final class PersonalizedAdsHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager rewardedAdManager;

    public PersonalizedAdsHandler(RewardedAdManager rewardedAdManager) {

        this.rewardedAdManager = rewardedAdManager;
    }

    @Override
    public final void handle(Map params) {
        AndroidLauncher launcher = rewardedAdManager.launcher;
        // The bound is strict: age 12 gives true and age 13 gives false.
        boolean belowAge = GameContext.currentState().loadUserAge() < 13;
        launcher.nonPersonalizedAds = belowAge;
        if (belowAge)
            FirebaseAnalytics.getInstance(launcher).setUserProperty("allow_personalized_ads", "false");
        else
            FirebaseAnalytics.getInstance(launcher).setUserProperty("allow_personalized_ads", "true");
    }

}
