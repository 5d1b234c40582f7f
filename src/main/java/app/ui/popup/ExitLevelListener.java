package app.ui.popup;

import app.services.RewardedVideo;

import com.zentafen.three.game.screens.GamePlayScreen;

public class ExitLevelListener
implements RewardedVideo.Listener {
    public final LevelFailedPopup menu;

    @Override
    public void onClosed() {
    }

    @Override
    public void onRewarded() {
        LevelFailedPopup levelFailedPopup = this.menu;
        PopupManager.getInstance().dismiss(levelFailedPopup);
        GamePlayScreen.instance.onMatchScored(5);
    }

    public ExitLevelListener(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
