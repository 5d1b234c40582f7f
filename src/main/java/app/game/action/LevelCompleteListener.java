/*
 * Completes an arcade win after the banner hides. It frees the busy id, sends at most one
 * milestone analytics event for the current global level, then branches on that level. From level
 * 5 up, the screen goes to phase 7, opens tutorial step -7 and resets scoring. Below 5, it pauses
 * the game, records stars and score in the session, finishes the level and sends a level-complete
 * action with score and level to the ad manager.
 */
package app.game.action;

import app.game.GameContext;
import app.game.RewardedAdManager;
import app.game.boot.GameHelper;
import game.hud.anim.BoardOverlay;
import game.scoring.ScoringManager;
import game.state.GameStateHolder;

import com.zentafen.three.game.screens.ArcadeGamePlayScreen;

import java.util.HashMap;
import java.util.Map;

public final class LevelCompleteListener implements BoardOverlay.SlotCallback {
    public final ArcadeGamePlayScreen screen;

    public LevelCompleteListener(ArcadeGamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(int checkpoint) {
        screen.releaseBusyId(checkpoint);
        // Each branch tests a different exact level, so at most one can match. Example: winning
        // level 100 with its flag unset stores the flag and sends the event, a second win there
        // sends nothing, and level 101 matches no branch.
        int levelNumber = GameContext.currentState().globalLevelNumber;
        // Each milestone event is sent only once; the flag remembers that it was sent.
        if (levelNumber == 500 && !GameContext.currentState().getBooleanSetting("conversion_level_win_500")) {
            GameContext.currentState().setBooleanSetting("conversion_level_win_500", true);
            GameContext.instance.trackFirebaseEvent("conversion_level_win_500", null);
        } else if (levelNumber == 300 && !GameContext.currentState().getBooleanSetting("conversion_level_win_300")) {
            GameContext.currentState().setBooleanSetting("conversion_level_win_300", true);
            GameContext.instance.trackFirebaseEvent("conversion_level_win_300", null);
        } else if (levelNumber == 200 && !GameContext.currentState().getBooleanSetting("conversion_level_win_200")) {
            GameContext.currentState().setBooleanSetting("conversion_level_win_200", true);
            GameContext.instance.trackFirebaseEvent("conversion_level_win_200", null);
        } else if (levelNumber == 100 && !GameContext.currentState().getBooleanSetting("conversion_level_win_100")) {
            GameContext.currentState().setBooleanSetting("conversion_level_win_100", true);
            GameContext.instance.trackFirebaseEvent("conversion_level_win_100", null);
        } else if (levelNumber == 50 && !GameContext.currentState().getBooleanSetting("conversion_level_win_50")) {
            GameContext.currentState().setBooleanSetting("conversion_level_win_50", true);
            GameContext.instance.trackFirebaseEvent("conversion_level_win_50", null);
        } else if (levelNumber == 20 && !GameContext.currentState().getBooleanSetting("conversion_level_win_20")) {
            GameContext.currentState().setBooleanSetting("conversion_level_win_20", true);
            GameContext.instance.trackFirebaseEvent("conversion_level_win_20", null);
        } else if (levelNumber == 5 && !GameContext.currentState().getBooleanSetting("conversion_level_win_5")) {
            GameContext.currentState().setBooleanSetting("conversion_level_win_5", true);
            GameContext.instance.trackFirebaseEvent("conversion_level_win_5", null);
        } else if (levelNumber == 2 && !GameContext.currentState().getBooleanSetting("conversion_level_win_2")) {
            GameContext.currentState().setBooleanSetting("conversion_level_win_2", true);
            GameContext.instance.trackFirebaseEvent("conversion_level_win_2", null);
        }
        // Level 4 takes the else branch and records its result; level 5 and above take the first
        // branch.
        boolean newWorld = (GameContext.instance.getGameState().globalLevelNumber >= 5);
        if (newWorld) {
            screen.phase = 7;
            screen.showTutorial(-7);
            ScoringManager.resetScoring();
        } else {
            // Speed is restored to normal before the game is paused and results are recorded.
            screen.timeScale = 1f;
            screen.phase = 10;
            GameStateHolder.paused = true;
            // Stars come from the final score, and recordResult stores both in the current
            // session.
            int starCount = GameHelper.getStarCount(GameStateHolder.score);
            GameContext.gameSession.recordResult(starCount, GameStateHolder.score);
            screen.continueCount = 0;
            screen.finishLevel();
            // The action name is "level.complete" with score and level as strings. adBridge must
            // be a RewardedAdManager, or the cast throws ClassCastException.
            Map<String, String> params = new HashMap<>();
            params.put("score", GameStateHolder.score+"");
            params.put("level", GameContext.currentState().globalLevelNumber+"");
            ((RewardedAdManager) GameContext.instance.adBridge).dispatch("level.complete", params);
        }
    }
}
