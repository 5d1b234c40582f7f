/*
 * Wraps one activity's Firebase Analytics instance and logs events whose parameters come as a
 * string map. The static instance is a process-wide singleton that the constructor does not set,
 * so getInstance throws until other code assigns it.
 */
package app.lib;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTracker {

    public static FirebaseTracker instance;

    public final FirebaseAnalytics firebaseAnalytics;
    public final Activity activity;

    public FirebaseTracker(Activity activity) {
        this.activity = activity;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    public static synchronized FirebaseTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RewardedAdManager creates the FirebaseTracker: none yet");
        }
        return instance;
    }

    public void logEvent(String name, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // Each entry becomes a string parameter; an empty map logs the event with an empty bundle,
        // a null map throws NullPointerException.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        firebaseAnalytics.logEvent(name, bundle);
    }
}
