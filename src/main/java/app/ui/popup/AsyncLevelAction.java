package app.ui.popup;

import app.services.RewardedVideo;

public final class AsyncLevelAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.popup;
        RewardedVideo.show(new ExitLevelListener(levelFailedPopup));
    }

    public AsyncLevelAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
