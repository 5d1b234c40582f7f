/*
 * Swap powerup button: a toggle button with off and on images whose count badge is taken from the
 * current state's swapper count at creation and again every frame, with clicks routed to
 * SwapClickListener.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class SwapButton extends TogglePowerupButton {

    public SwapButton() {
        super("swap_btn", "swap_on_btn");

        setCount(GameContext.currentState().getSwapperCount());
        GameHelper.withClickAction(this, new SwapClickListener(this));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        setCount(GameContext.currentState().getSwapperCount());
    }
}
