/*
 * Logs category/action/label events to Firebase Analytics: the category becomes the event name,
 * while action and label become its two string parameters.
 */
package app.lib;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GaTracker {

    /**
     * The constructor does not set this; the creating code must assign it.
     */
    public static GaTracker instance;

    public final FirebaseAnalytics analytics;

    public GaTracker(Activity activity) {
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    public void trackEvent(String category, String action, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("label", label);
        analytics.logEvent(category, bundle);
    }
}
