package app.ui.popup;

import app.services.RewardedVideo;

public final class RunAsyncMenuAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        RewardedVideo.show(new LevelExitListener(this.popup));
    }

    public RunAsyncMenuAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
