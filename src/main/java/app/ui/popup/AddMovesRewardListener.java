/*
 * Reacts to a rewarded video that was shown from a failed-level popup.
 */
package app.ui.popup;

import app.services.RewardedVideo;

import com.zentafen.three.game.screens.GamePlayScreen;

public class AddMovesRewardListener
implements RewardedVideo.Listener {
    public final LevelFailedPopup popup;

    /**
     * Closing without a reward does nothing, so the failed popup stays open.
     */
    @Override
    public void onClosed() {
    }

    @Override
    public void onRewarded() {
        // Dismisses the popup first, then resumes play with five extra moves.
        PopupManager.getInstance().dismiss(this.popup);
        GamePlayScreen.instance.continueWithMoves(5);
    }

    public AddMovesRewardListener(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
