package app.ui.popup;

import app.services.RewardedVideo;

public final class AsyncRestartAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        RewardedVideo.show(new GameRestartListener(this.popup));
    }

    public AsyncRestartAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
