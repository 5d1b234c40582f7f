package app.ui.popup;

import app.services.RewardedVideo;

public final class AsyncLevelAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        RewardedVideo.show(new ExitLevelListener(this.popup));
    }

    public AsyncLevelAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
