package app.game;

public class SessionListener implements c.c.a.i {

    public long lastPauseTime;

    public final GameContext game;

    public SessionListener(GameContext game) {
        this.game = game;
    }

    @Override
    public void a() {
        c.c.a.p.a.q preferences = (c.c.a.p.a.q) game.progress.prefs;
        if (preferences.a.getBoolean("first.session", true)) {
            recordFirstSession();
        }
        game.lifecycle.stop();
    }

    @Override
    public void pause() {
        lastPauseTime = System.currentTimeMillis();
        game.lifecycle.stop();
    }

    @Override
    public void resume() {
        long nowTime = System.currentTimeMillis();
        long minutes = (nowTime - lastPauseTime) / 1000 / 60;
        if (minutes >= 10) {
            c.c.a.p.a.q preferences = (c.c.a.p.a.q) game.progress.prefs;
            if (preferences.a.getBoolean("first.session", true)) {
                recordFirstSession();
            }
        }
        if (!game.skipResume) {
            game.lifecycle.start();
        }
        game.skipResume = false;
    }

    public final void recordFirstSession() {
        c.c.a.p.a.q preferences = (c.c.a.p.a.q) game.progress.prefs;
        
        c.c.a.p.a.q editablePrefs = preferences;
        editablePrefs.b();
        editablePrefs.b.putBoolean("first.session", false);
        editablePrefs.c();
        
        int levelNumber = game.progress.getWinLevelCount(game.gameInfo.worlds.m().name);
        game.trackGaEvent("GAMEPLAY", "FIRST SESSION LEVEL", "" + levelNumber);
    }
}
