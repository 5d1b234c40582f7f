/*
 * Runs a countdown of whole seconds, capped at 600, and keeps it going while the app is closed by
 * storing the remaining seconds together with a wall-clock timestamp. saveWatchTime writes both
 * values, and loadRemainingTimeout later subtracts the real time that has passed since then.
 * update counts the value down once per accumulated second of frame time. Separately, a counter
 * that only grows in arcade mode triggers an interstitial dispatch every second time it is checked
 * at 2 or more.
 */
package app.game;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

public class AdWatchTimer {

    /**
     * Starts at 1, so the first increment already reaches the threshold; after a dispatch it
     * restarts at 0.
     */
    public int interstitialCounter = 1;

    public int remainingSeconds;
    public float fraction;

    public void loadRemainingTimeout() {
        Preferences settings = GameContext.instance.getGameState().prefs;
        // Defaults to the current time, so an unsaved timestamp gives zero elapsed seconds. For
        // example, 120 seconds saved and 50 seconds elapsed leaves 70.
        long watchTime = settings.getLong("ad.watch.time", System.currentTimeMillis());
        int elapsedSeconds = (int) ((System.currentTimeMillis() - watchTime) / 1000L);
        int remainingSeconds = GameContext.instance.getGameState().prefs.getInteger("adwatch.timeout", 0);
        remainingSeconds -= elapsedSeconds;
        // A timestamp in the future gives negative elapsed time, which would raise the value, so
        // the clamp also caps it at 600.
        remainingSeconds = MathUtils.clamp(remainingSeconds, 0, 600);
        this.remainingSeconds = remainingSeconds;
    }

    public String formatTime() {
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    public void maybeShowInterstitial() {
        if (interstitialCounter >= 2) {
            ((RewardedAdManager) GameContext.instance.adBridge).dispatch("show.interstitial", null);
            this.interstitialCounter = 0;
        }
    }

    public void saveWatchTime() {
        long current = System.currentTimeMillis();
        Preferences watchPrefs = GameContext.instance.getGameState().prefs;
        watchPrefs.putLong("ad.watch.time", current);
        watchPrefs.flush();
        Preferences settings = GameContext.instance.getGameState().prefs;
        settings.putInteger("adwatch.timeout", remainingSeconds);
        settings.flush();
    }

    public void update(float delta) {
        fraction += delta;
        // Leftover frame time carries over in fraction, but a single delta of 2 or more still
        // removes only one second per call.
        if (fraction >= 1) {
            fraction -= 1;
            remainingSeconds = Math.max(0, remainingSeconds - 1);
        }
    }

    public void incrementCounter() {
        if (!GameContext.instance.getGameState().isArcadeMode()) return;
        this.interstitialCounter++;
    }
}
