package app.ui.popup;

import app.services.RewardedVideo;

public final class AsyncRestartAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.popup;
        RewardedVideo.show(new GameRestartListener(levelFailedPopup));
    }

    public AsyncRestartAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
