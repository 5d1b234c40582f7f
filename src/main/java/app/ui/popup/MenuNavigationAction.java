package app.ui.popup;

import com.zentafen.three.game.screens.LevelSelectScreen;
import com.zentafen.three.game.screens.NewMenuScreen;

import app.game.GameContext;

public final class MenuNavigationAction
implements Runnable {
    public static final MenuNavigationAction instance = new MenuNavigationAction();

    @Override
    public final void run() {
        if (GameContext.currentState().isArcadeMode()) {
            GameContext.instance.showAd(LevelSelectScreen.class);
            GameContext.instance.lifecycle.maybeShowInterstitial();
            return;
        }
        GameContext.instance.showAd(NewMenuScreen.class);
    }
}
