/*
 * Plays a rewarded video whose reward restarts the failed level with a diamond placed on the
 * board.
 */
package app.ui.popup;

import app.services.RewardedVideo;

public final class ReplayAdAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        RewardedVideo.show(new ReplayRewardListener(this.popup));
    }

    public ReplayAdAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
