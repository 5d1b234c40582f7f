/*
 * Restarts the level from the pause popup. It sends a restart analytics event, closes the popup
 * and restarts play, then may show an interstitial depending on the current mode.
 */
package app.ui.popup;

import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;

import app.game.GameContext;
import app.game.RewardedAdManager;
import app.match.board.ModeType;
import app.level.loader.LevelLoader;
import game.state.GameStateHolder;

public final class RestartLevelAction
implements Runnable {
    public final PausePopup popup;

    @Override
    public final void run() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Only arcade games add score, moves, time and goal values; any other mode sends the event
        // with an empty map.
        if (GameContext.gameSession.currentMode == ModeType.Arcade) {
            hashMap.put("Score", "" + GameStateHolder.score);
            hashMap.put("LeftMoves", "" + GameStateHolder.movesLeft);
            hashMap.put("LeftTime", "" + GameStateHolder.timeLeft);
            hashMap.put("LevelType", "" + LevelLoader.instance.goalType.name());
            hashMap.put("StartLimit", "" + LevelLoader.instance.goalValue);
        }
        GameContext.instance.trackFirebaseEvent("Level_Restart", hashMap);
        PopupManager.getInstance().dismiss(this.popup);
        GamePlayScreen.instance.restartLevel();
        // Mode ordinal 1 sends an interstitial request through the ad bridge, ordinal 2 asks the
        // ad timer, and any other mode shows no ad.
        int ordinal = GameContext.gameSession.currentMode.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                GameContext.instance.adWatchTimer.maybeShowInterstitial();
            }
        } else {
            ((RewardedAdManager)GameContext.instance.adBridge).dispatch("show.interstitial", null);
        }
    }

    public RestartLevelAction(PausePopup pausePopup) {
        this.popup = pausePopup;
    }
}
