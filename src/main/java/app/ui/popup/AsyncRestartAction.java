package app.ui.popup;

import app.services.RewardedVideo;

public final class AsyncRestartAction
implements Runnable {
    public final LevelFailedPopup menu;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.menu;
        RewardedVideo.show(new GameRestartListener(levelFailedPopup));
    }

    public AsyncRestartAction(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
