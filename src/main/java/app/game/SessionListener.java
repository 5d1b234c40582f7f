/*
 * Hooks app lifecycle events to save and restore the ad watch timer. It also reports, once as
 * tracked by the first.session pref, how many levels of the first world were won.
 */
package app.game;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Preferences;

public class SessionListener implements LifecycleListener {

    public long lastPauseTime;

    public final GameContext game;

    public SessionListener(GameContext game) {
        this.game = game;
    }

    @Override
    public void dispose() {
        Preferences preferences = game.settings.prefs;
        if (preferences.getBoolean("first.session", true)) {
            recordFirstSession();
        }
        game.adWatchTimer.saveWatchTime();
    }

    @Override
    public void pause() {
        lastPauseTime = System.currentTimeMillis();
        game.adWatchTimer.saveWatchTime();
    }

    @Override
    public void resume() {
        long nowTime = System.currentTimeMillis();
        // Integer division floors, so a gap of 9 min 59 s counts as 9 and the report is not sent.
        // With no recorded pause, lastPauseTime is 0 and the gap is always large.
        long minutes = (nowTime - lastPauseTime) / 1000 / 60;
        if (minutes >= 10) {
            Preferences preferences = game.settings.prefs;
            if (preferences.getBoolean("first.session", true)) {
                recordFirstSession();
            }
        }
        if (!game.skipResume) {
            game.adWatchTimer.loadRemainingTimeout();
        }
        game.skipResume = false;
    }

    public final void recordFirstSession() {
        Preferences preferences = game.settings.prefs;
        
        // The flag is flushed before the event is sent, so the report is not repeated.
        preferences.putBoolean("first.session", false);
        preferences.flush();
        
        int levelNumber = game.settings.getWinLevelCount(game.gameInfo.worlds.first().name);
        game.trackGaEvent("GAMEPLAY", "FIRST SESSION LEVEL", "" + levelNumber);
    }
}
