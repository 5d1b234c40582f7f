/*
 * Replays a failed level: dismisses the failed popup, restarts the level, and then gives the ad
 * timer a chance to show an interstitial.
 */
package app.ui.popup;

import com.zentafen.three.game.screens.GamePlayScreen;

import app.game.GameContext;

public final class ReplayFailedLevelAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.popup);
        GamePlayScreen.instance.restartLevel();
        GameContext.instance.adWatchTimer.maybeShowInterstitial();
    }

    public ReplayFailedLevelAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
