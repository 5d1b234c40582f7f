/*
 * Per-player mode state: setMode picks the current session, a CampaignSession for ordinal 0, a
 * TimeSession for ordinal 1 and none for arcade. In arcade, getScore and endGame use
 * GameStateHolder's static state instead. recordResult keeps per-world, per-level bests in
 * preferences and logs a win event. libgdx Json skips transient fields, so after loading,
 * currentMode and currentState stay unset until setMode runs.
 */
package game.state;

import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.utils.Json;
import app.game.GameContext;
import app.game.GameSettings;
import game.gem.actor.GemUtil;
import app.match.board.ModeType;

public class GameSession {
    public transient ModeType currentMode;
    public transient CampaignSession currentState;
    public CampaignSession campaignState;
    public TimeSession timeState;
    public int diamondsLeft;

    public GameSession() {
        this.diamondsLeft = 3;
        // Only the time session exists from construction; campaignState stays null until setMode
        // picks ordinal 0.
        this.timeState = new TimeSession();
    }

    public int getScore() {
        if (isArcade()) return GameStateHolder.score;
        // Outside arcade this needs setMode to have run, since currentState starts null.
        return currentState.score;
    }

    public boolean isArcade() {
        return currentMode == ModeType.Arcade;
    }

    public void endGame() {
        if (isArcade()) {
            GameStateHolder.timeUp = true;
            GameSettings gameState = GameContext.instance.getGameState();
            int currentLevel = gameState.currentLevel;
            String name = gameState.currentWorld.name;
            GameContext.instance.trackGaEvent("Arcade Lose", "" + name, "" + currentLevel);
        } else {
            // finished is transient and is set only here, so each session object logs its
            // game-over event at most once.
            if (!currentState.finished) {
                currentState.finished = true;
                GameContext.instance.trackGaEvent("GAME OVER", "TIME_LOSE", "SCORE: " + currentState.score + "");
            }
        }
    }

    public void setMode(ModeType mode) {
        currentMode = mode;
        // Modes by ordinal: 0 and 1 keep their own session, 2 keeps none
        switch (mode.ordinal()) {
            case 2:
                currentState = null;
                break;
            case 1:
                // Existing sessions are reused, so their score and round carry over when switching
                // modes.
                if (timeState == null) {
                    timeState = new TimeSession();
                }

                currentState = timeState;
                break;
            case 0:
                if (campaignState == null) {
                    campaignState = new CampaignSession();
                }

                currentState = campaignState;
                break;
        }
    }

    public void recordResult(int stars, int score) {
        GameSettings gameState = GameContext.instance.getGameState();
        int currentLevel = gameState.currentLevel;
        String name = gameState.currentWorld.name;
        if (score > gameState.getLevelScore(name, currentLevel)) {
            AndroidPreferences prefs = (AndroidPreferences) gameState.prefs;
            // Key example: world Forest, level 3 gives Forest-3-score, star-count-Forest-3 and
            // win-level-count-Forest. Each value is written and flushed only when it beats the
            // stored one.
            String key = name + "-" + currentLevel + "-score";
            prefs.putInteger(key, score);
            prefs.flush();
        }
        if (stars > gameState.getStarCount(name, currentLevel)) {
            AndroidPreferences prefs = (AndroidPreferences) gameState.prefs;
            String key = "star-count-" + name + "-" + currentLevel;
            prefs.putInteger(key, stars);
            prefs.flush();
        }
        // Stores the level number itself, so winning level 5 records 5 even if lower levels were
        // never won.
        if (currentLevel > gameState.getWinLevelCount(name)) {
            AndroidPreferences prefs = (AndroidPreferences) gameState.prefs;
            String key = "win-level-count-" + name;
            prefs.putInteger(key, currentLevel);
            prefs.flush();
        }
        GameContext.instance.trackGaEvent("GAME OVER", "WIN", "World: <" + name + ">, level: " + currentLevel);
    }

    /**
     * Non-static inner class, so each instance belongs to a GameSession. roundPoints starts at
     * half of GemUtil.roundScore for the round, and remaining subtracts the drain rounded half up:
     * 100 points with drain 12.4 leaves 88, and with 12.6 leaves 87.
     */
    public class TimeSession extends CampaignSession {
        public float pendingDrain;
        public float idleTime;

        public TimeSession() {
            super();
            resetRound();
        }

        @Override
        public void nextRound() {
            // Does not call the base nextRound; the zero set here is replaced at once by
            // resetRound.
            this.round++;
            this.roundPoints = 0;
            resetRound();
        }

        public int remaining() {
            return this.roundPoints - (int) (this.pendingDrain + 0.5f);
        }

        public final void resetRound() {
            this.roundPoints = GemUtil.roundScore(this.round) / 2;
            this.pendingDrain = 0f;
        }
    }

    public class CampaignSession {
        public int round;
        public int score;
        public int roundPoints;
        public transient boolean finished;

        public CampaignSession() {
            this.round = 1;
        }

        public void nextRound() {
            this.round++;
            this.roundPoints = 0;
        }
    }

    static {
        new Json();
    }

}
