/*
 * Forwards an action to Firebase as an event named by the eventName entry, copying every other
 * entry as a parameter. Any exception is swallowed.
 */
package app.game;

import app.lib.FirebaseTracker;

import java.util.HashMap;
import java.util.Map;

public final class TrackFirebaseEventHandler implements RewardedAdManager.ActionHandler {

    public static final TrackFirebaseEventHandler INSTANCE = new TrackFirebaseEventHandler();

    @Override
    public void handle(Map<String, String> data) {
        try {
            String name = data.get("eventName");
            HashMap<String, String> map = new HashMap<>();
            // eventName is skipped so it is not also sent as a parameter: {eventName=win, stars=3}
            // logs win with {stars=3}.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("eventName")) continue;
                map.put(entry.getKey(), entry.getValue());
            }
            FirebaseTracker.getInstance().logEvent(name, map);
        } catch (Exception e) {

        }
    }
}
