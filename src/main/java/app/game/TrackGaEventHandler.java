/*
 * Sends a category, action and label event to the GaTracker singleton, reading all three values
 * from the data map. Failures, including a tracker that was never initialized, are dropped
 * silently.
 */
package app.game;

import app.lib.GaTracker;

import java.util.Map;

public final class TrackGaEventHandler implements RewardedAdManager.ActionHandler {

    public static final TrackGaEventHandler INSTANCE = new TrackGaEventHandler();

    @Override
    public void handle(Map<String, String> data) {
        try {
            String category = data.get("category");
            String action = data.get("action");
            String label = data.get("label");
            GaTracker tracker;
            // instance is read under the GaTracker class lock. A null instance throws, which sends
            // that case into the empty catch, so no event is tracked.
            synchronized (GaTracker.class) {
                tracker = GaTracker.instance;
                if (tracker == null) {
                    throw new IllegalStateException("Call initialize() before getInstance()");
                }
            }
            tracker.trackEvent(category, action, label);
        } catch (Exception e) {

        }
    }
}
