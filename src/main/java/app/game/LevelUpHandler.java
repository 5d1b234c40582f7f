/*
 * Logs a level_up event to Firebase, carrying the score and level values taken from the action's
 * data.
 */
package app.game;

import app.lib.FirebaseTracker;

import java.util.HashMap;
import java.util.Map;

public final class LevelUpHandler implements RewardedAdManager.ActionHandler {

    public static final LevelUpHandler INSTANCE = new LevelUpHandler();

    @Override
    public void handle(Map<String, String> data) {
        // throws if the level is not a number
        Integer.parseInt(data.get("level"));
        // Only score and level are copied, so other keys are dropped, and a missing score is
        // stored as a null value.
        HashMap<String, String> params = new HashMap<>();
        params.put("score", data.get("score"));
        params.put("level", data.get("level"));
        FirebaseTracker.getInstance().logEvent("level_up", params);
    }
}
