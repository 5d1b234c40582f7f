/*
 * Replays a completed level: dismisses its popup, restarts the level on the gameplay screen, then
 * lets the ad timer decide whether to show an interstitial.
 */
package app.ui.popup;

import com.zentafen.three.game.screens.GamePlayScreen;

import app.game.GameContext;

public final class ReplayCompletedLevelAction
implements Runnable {
    public final LevelCompletePopup host;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.host);
        GamePlayScreen.instance.restartLevel();
        GameContext.instance.adWatchTimer.maybeShowInterstitial();
    }

    public ReplayCompletedLevelAction(LevelCompletePopup levelCompletePopup) {
        this.host = levelCompletePopup;
    }
}
