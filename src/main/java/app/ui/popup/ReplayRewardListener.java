/*
 * When the rewarded video pays out, closes the failed popup, restarts the level and then places a
 * diamond, after the restart.
 */
package app.ui.popup;

import app.services.RewardedVideo;

import com.zentafen.three.game.screens.GamePlayScreen;

import app.ingame.hud.GameBoard;

public class ReplayRewardListener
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
        PopupManager.getInstance().dismiss(this.popup);
        GamePlayScreen.instance.restartLevel();
        GameBoard.instance.placeDiamond();
    }

    public ReplayRewardListener(LevelFailedPopup levelFailedPopup) {
        this.popup = levelFailedPopup;
    }
}
