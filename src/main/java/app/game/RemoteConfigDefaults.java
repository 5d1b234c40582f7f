/*
 * Holds default remote config values in a static map filled when the class loads. It also has a
 * static callback slot and an EmptyCallback whose onDone does nothing.
 */
package app.game;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigDefaults {

    public static Map<String, Object> defaults = new HashMap<>();

    static {
        // Value types differ by key (String, Integer or Long), so readers must cast to the type
        // stored for that key.
        defaults.put("level_version", "maps");
        defaults.put("one_time_event", "");
        defaults.put("open_levels", 1);
        defaults.put("level_date", 0L);
        // The L suffix makes this value a Long, unlike the Integer entries.
        defaults.put("int_ad_start", 99999999999999999L);
        defaults.put("rewarded_retry_policy", 1);
        defaults.put("rewarded_experiment_variant", 2);
        defaults.put("admob_banner", "YOUR_ADMOB_BANNER_UNIT_ID");
        defaults.put("admob_interstitial", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        defaults.put("admob_rewarded", "YOUR_ADMOB_REWARDED_UNIT_ID");
    };


    public static interface Callback {
        public void onDone();
    };

    /**
     * Null until something assigns it, so it must be set before onDone is called.
     */
    public static Callback callback;

    public static class EmptyCallback implements Callback {
        @Override
        public void onDone() {
        }
    }
}
