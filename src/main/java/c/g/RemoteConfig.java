/*
 * Writes values from RemoteConfigDefaults into the current state's preferences under the game's
 * own key names and flushes them. It then publishes the rewarded experiment variant and sets
 * ExperimentConfig.ready last.
 */
package c.g;

import android.content.Context;

import app.game.GameContext;
import app.game.RemoteConfigDefaults;
import com.badlogic.gdx.Preferences;

import platform.shared.ExperimentConfig;

import java.util.Map;

public class RemoteConfig {

    public static RemoteConfig instance;

    public RemoteConfig(Context context) {
        // Each entry must exist with the type it is cast to: a wrong type throws
        // ClassCastException, and a missing Integer or Long entry throws on unboxing.
        Map<String, Object> config = RemoteConfigDefaults.defaults;
        Preferences prefs = GameContext.currentState().prefs;
        prefs.putString("levels.prefix.path", (String) config.get("level_version"));
        prefs.putString("one.time.event", (String) config.get("one_time_event"));
        prefs.putInteger("open.levels.count", (Integer) config.get("open_levels"));
        prefs.putLong("show.int.start", (Long) config.get("int_ad_start"));
        prefs.putInteger("show.rewarded.fail", (Integer) config.get("rewarded_retry_policy"));
        prefs.putString("ads.admob.rewarded", (String) config.get("admob_rewarded"));
        prefs.flush();
        ExperimentConfig.variant = (Integer) config.get("rewarded_experiment_variant");
        ExperimentConfig.ready = true;
    }
}
