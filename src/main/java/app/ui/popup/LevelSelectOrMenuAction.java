/*
 * Leaves a completed level's popup for the next screen. In arcade mode this is the level select
 * screen, after which an interstitial may show; otherwise it is the main menu with no ad.
 */
package app.ui.popup;

import com.zentafen.three.game.screens.LevelSelectScreen;
import com.zentafen.three.game.screens.NewMenuScreen;

import app.game.GameContext;

public final class LevelSelectOrMenuAction
implements Runnable {
    public final LevelCompletePopup host;

    @Override
    public final void run() {
        // Closes by animating the popup out rather than through the popup manager.
        this.host.animateOut();
        if (GameContext.instance.getGameState().isArcadeMode()) {
            GameContext.instance.showScreen(LevelSelectScreen.class);
            GameContext.instance.adWatchTimer.maybeShowInterstitial();
            return;
        }
        GameContext.instance.showScreen(NewMenuScreen.class);
    }

    public LevelSelectOrMenuAction(LevelCompletePopup levelCompletePopup) {
        this.host = levelCompletePopup;
    }
}
