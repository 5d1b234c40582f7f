/*
 * Click action for the redistribute powerup. On an idle screen with at least one redistribution
 * left, it shuffles the board only when the board has no moves and no shuffle is running, then
 * spends one, updates the button count and logs a Powerup_Use event. With none left it opens the
 * redistribute reward popup.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import app.ui.popup.PopupManager;
import game.screen.store.RedistributeReward;
import app.ingame.hud.GameBoard;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;

public final class ShuffleClickListener implements Runnable {

    public final ShuffleButton btn;

    public ShuffleClickListener(ShuffleButton btn) {
        this.btn = btn;
    }

    @Override
    public final void run() {

        {
            if (GamePlayScreen.instance.isIdle()) {
                if (GameContext.instance.currentState().getRedistributingCount() > 0) {
                    // If the board still has moves or is mid-shuffle, the click is ignored:
                    // nothing is spent and no popup appears.
                    if (!GameBoard.instance.shuffler.shuffling && GameBoard.instance.hasNoMoves()) {
                        GameBoard.instance.shuffleBoard();
                        GameContext.instance.currentState().setRedistributingCount(GameContext.instance.currentState().getRedistributingCount() - 1);
                        this.btn.setCount(GameContext.instance.currentState().getRedistributingCount());
                        HashMap<String, String> params = new HashMap();
                        params.put("type", "redestibute");
                        GameContext.instance.trackFirebaseEvent("Powerup_Use", params);
                    }
                } else {
                    PopupManager.getInstance().show(new RedistributeReward());
                }
            }
        }
    }
}
