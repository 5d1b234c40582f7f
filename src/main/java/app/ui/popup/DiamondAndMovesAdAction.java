/*
 * Plays a rewarded video whose reward both adds moves and places a diamond on the board of the
 * failed level.
 */
package app.ui.popup;

import app.services.RewardedVideo;

public final class DiamondAndMovesAdAction
implements Runnable {
    public final LevelFailedPopup popup;

    @Override
    public final void run() {
        RewardedVideo.show(new DiamondAndMovesRewardListener(this.popup));
    }

    public DiamondAndMovesAdAction(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
