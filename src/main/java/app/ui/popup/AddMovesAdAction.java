/*
 * Plays a rewarded video for a failed level; its listener grants extra moves only when the reward
 * is earned.
 */
package app.ui.popup;

import app.services.RewardedVideo;

public final class AddMovesAdAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        RewardedVideo.show(new AddMovesRewardListener(this.popup));
    }

    public AddMovesAdAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
