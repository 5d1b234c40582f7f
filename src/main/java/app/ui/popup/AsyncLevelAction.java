package app.ui.popup;

import app.services.RewardedVideo;

public final class AsyncLevelAction
implements Runnable {
    public final LevelFailedPopup menu;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.menu;
        RewardedVideo.show(new ExitLevelListener(levelFailedPopup));
    }

    public AsyncLevelAction(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
