package app.ui.popup;

import app.services.RewardedVideo;

public final class RunAsyncMenuAction
implements Runnable {
    public final LevelFailedPopup menu;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.menu;
        RewardedVideo.show(new LevelExitListener(levelFailedPopup));
    }

    public RunAsyncMenuAction(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
