package app.ui.popup;

import com.zentafen.three.game.screens.GamePlayScreen;

import app.game.GameContext;

public final class QuitPlayAction
implements Runnable {
    public final LevelFailedPopup menu;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.menu;
        PopupManager.getInstance().dismiss(levelFailedPopup);
        GamePlayScreen.instance.restartLevel();
        GameContext.instance.adWatchTimer.maybeShowInterstitial();
    }

    public QuitPlayAction(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
