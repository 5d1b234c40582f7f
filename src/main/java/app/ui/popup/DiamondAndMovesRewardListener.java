/*
 * Rewards a watched video from the failed-level popup with three more moves and a diamond on the
 * board.
 */
package app.ui.popup;

import app.services.RewardedVideo;

import com.zentafen.three.game.screens.GamePlayScreen;

import app.ingame.hud.GameBoard;

public class DiamondAndMovesRewardListener
implements RewardedVideo.Listener {
    public final LevelFailedPopup popup;

    /**
     * Closing the video without the reward does nothing here, so the failed popup stays open.
     */
    @Override
    public void onClosed() {
    }

    @Override
    public void onRewarded() {
        PopupManager.getInstance().dismiss(this.popup);
        GamePlayScreen.instance.continueWithMoves(3);
        GameBoard.instance.placeDiamond();
    }

    public DiamondAndMovesRewardListener(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
