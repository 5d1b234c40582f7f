package app.ui.popup;

import com.zentafen.three.game.screens.GamePlayScreen;

import app.game.GameContext;

public final class ExitGameAction
implements Runnable {
    public final LevelCompletePopup host;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.host);
        GamePlayScreen.instance.restartLevel();
        GameContext.instance.adWatchTimer.maybeShowInterstitial();
    }

    public ExitGameAction(LevelCompletePopup levelCompletePopup) {
        this.host = levelCompletePopup;
    }
}
