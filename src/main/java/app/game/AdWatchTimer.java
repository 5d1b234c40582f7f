package app.game;

import c.c.a.k;
import c.c.a.p.a.q;
import c.c.a.t.g;

public class AdWatchTimer {

    public int interstitialCounter = 1;

    public int remainingSeconds;
    public float fraction;

    public void loadRemainingTimeout() {
        k settings = GameContext.instance.getGameState().prefs;
        long watchTime = ((q) settings).a.getLong("ad.watch.time", System.currentTimeMillis());
        int elapsedSeconds = (int) ((System.currentTimeMillis() - watchTime) / 1000L);
        int remainingSeconds = ((q) GameContext.instance.getGameState().prefs).a.getInt("adwatch.timeout", 0);
        remainingSeconds -= elapsedSeconds;
        remainingSeconds = g.d(remainingSeconds, 0, 600);
        this.remainingSeconds = remainingSeconds;
    }

    public String formatTime() {
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    public void maybeShowInterstitial() {
        int interstitialCounter = this.interstitialCounter;
        if (interstitialCounter >= 2) {
            ((RewardedAdManager) GameContext.instance.adBridge).dispatch("show.interstitial", null);
            this.interstitialCounter = 0;
        }
    }

    public void saveWatchTime() {
        long current = System.currentTimeMillis();
        q watchPrefs = (q) GameContext.instance.getGameState().prefs;
        watchPrefs.b();
        watchPrefs.b.putLong("ad.watch.time", current);
        watchPrefs.c();
        k settings = GameContext.instance.getGameState().prefs;
        int remainingSeconds = this.remainingSeconds;
        q qunit = (q) settings;
        qunit.b();
        qunit.b.putInt("adwatch.timeout", remainingSeconds);
        qunit.c();
    }

    public void incrementCounter() {
        if (!GameContext.instance.getGameState().isArcadeMode()) return;
        this.interstitialCounter++;
    }
}
