package app.ui.popup;

import app.services.RewardedVideo;

public final class RunAsyncMenuAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.popup;
        RewardedVideo.show(new LevelExitListener(levelFailedPopup));
    }

    public RunAsyncMenuAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
