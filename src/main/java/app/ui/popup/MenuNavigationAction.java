/*
 * Shared action that goes to the level select screen in arcade mode, possibly followed by an
 * interstitial, or to the menu screen otherwise.
 */
package app.ui.popup;

import com.zentafen.three.game.screens.LevelSelectScreen;
import com.zentafen.three.game.screens.NewMenuScreen;

import app.game.GameContext;

public final class MenuNavigationAction
implements Runnable {
    /**
     * One instance serves every caller, since run keeps no state.
     */
    public static final MenuNavigationAction instance = new MenuNavigationAction();

    @Override
    public final void run() {
        if (GameContext.currentState().isArcadeMode()) {
            GameContext.instance.showScreen(LevelSelectScreen.class);
            GameContext.instance.adWatchTimer.maybeShowInterstitial();
            return;
        }
        GameContext.instance.showScreen(NewMenuScreen.class);
    }
}
