/*
 * Reports the current screen to Firebase Analytics using the screenName entry and the tracker's
 * activity, and drops any exception.
 */
package app.game;

import app.lib.FirebaseTracker;

import java.util.Map;

public final class TrackScreenHandler implements RewardedAdManager.ActionHandler {

    public static final TrackScreenHandler INSTANCE = new TrackScreenHandler();

    @Override
    public void handle(Map<String, String> data) {
        try {
            String screenName = data.get("screenName");
            FirebaseTracker tracker = FirebaseTracker.getInstance();
            // A null class override leaves Firebase to use the activity's own class name.
            tracker.firebaseAnalytics.setCurrentScreen(tracker.activity, screenName, null /* class override */);
        } catch (Exception e) {

        }
    }
}
