/*
 * Click action for the hammer powerup. Unlike the diamond action it spends nothing here: it asks
 * the button to activate and logs a Powerup_Use event. With no hammers left it opens the hammer
 * reward popup, and clicks while the screen is not idle are ignored.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import app.ui.popup.PopupManager;
import game.screen.store.HammerReward;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;

public final class HammerClickListener implements Runnable {

    public final HammerButton btn;

    public HammerClickListener(HammerButton btn) {
        this.btn = btn;
    }

    @Override
    public final void run() {
        HammerButton button = this.btn;
        {
            if (GamePlayScreen.instance.isIdle()) {
                if (GameContext.instance.currentState().getHammerCount() > 0) {
                    button.activate();
                    // The event is logged only when the button is active after activate(), so a
                    // click that leaves it inactive is not counted.
                    if (button.active) {
                        HashMap<String, String> params = new HashMap();
                        params.put("type", "hammer");
                        GameContext.instance.trackFirebaseEvent("Powerup_Use", params);
                    }
                } else {
                    PopupManager.getInstance().show(new HammerReward());
                }
            }
        }
    }
}
