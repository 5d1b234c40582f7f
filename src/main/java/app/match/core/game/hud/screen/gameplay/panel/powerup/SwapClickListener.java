/*
 * Click action for the swap powerup. Like the hammer action it spends nothing itself: it asks the
 * button to activate and logs a Powerup_Use event. With no swaps left it opens the swapper reward
 * popup, and clicks while the screen is not idle are ignored.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import app.ui.popup.PopupManager;
import game.screen.store.SwapperReward;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;

public final class SwapClickListener implements Runnable {

    public final SwapButton btn;

    public SwapClickListener(SwapButton btn) {
        this.btn = btn;
    }

    @Override
    public final void run() {
        SwapButton button = this.btn;
        {
            if (GamePlayScreen.instance.isIdle()) {
                if (GameContext.instance.currentState().getSwapperCount() > 0) {
                    button.activate();
                    // Only a click that leaves the button active is logged.
                    if (button.active) {
                        HashMap<String, String> params = new HashMap();
                        params.put("type", "swap");
                        GameContext.instance.trackFirebaseEvent("Powerup_Use", params);
                    }
                } else {
                    PopupManager.getInstance().show(new SwapperReward());
                }
            }
        }
    }
}
