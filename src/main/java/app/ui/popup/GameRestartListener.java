package app.ui.popup;

import app.services.RewardedVideo;

import com.zentafen.three.game.screens.GamePlayScreen;

import app.ingame.hud.GameBoard;

public class GameRestartListener
implements RewardedVideo.Listener {
    public final LevelFailedPopup popup;

    @Override
    public void onClosed() {
    }

    @Override
    public void onRewarded() {
        PopupManager.getInstance().dismiss(this.popup);
        GamePlayScreen.instance.restartLevel();
        GameBoard.instance.placeDiamond();
    }

    public GameRestartListener(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
