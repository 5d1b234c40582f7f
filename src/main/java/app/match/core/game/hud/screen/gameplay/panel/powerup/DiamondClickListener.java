/*
 * Click action for the diamond powerup button. When the gameplay screen is idle it spends one
 * diamond from the current state, refreshes the button's count, places a diamond on the board and
 * logs a Powerup_Use event. With no diamonds left it opens the diamond reward popup instead, and
 * clicks while the screen is busy do nothing.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import app.ui.popup.PopupManager;
import game.screen.store.DiamondReward;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;

public final class DiamondClickListener implements Runnable {

    public final DiamondButton btn;

    public DiamondClickListener(DiamondButton btn) {
        this.btn = btn;
    }

    @Override
    public final void run() {
        {
            if (GamePlayScreen.instance.isIdle()) {
                if (GameContext.instance.currentState().getDiamondCount() > 0) {
                    // The > 0 check above keeps the stored count from going below zero.
                    GameContext.instance.currentState().setDiamondCount(GameContext.instance.currentState().getDiamondCount() - 1);
                    this.btn.setCount(GameContext.currentState().getDiamondCount());
                    GamePlayScreen.instance.board.placeDiamond();
                    {
                        HashMap<String, String> params = new HashMap();
                        params.put("type", "diamond");
                        GameContext.instance.trackFirebaseEvent("Powerup_Use", params);
                    }
                } else {
                    PopupManager.getInstance().show(new DiamondReward());
                }
            }
        }
    }
}
