/*
 * Hammer power-up button with separate off and on skins, showing the state's hammer count; clicks
 * go to a HammerClickListener given this button.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class HammerButton extends TogglePowerupButton {

    public HammerButton() {
        super("hammer_btn", "hammer_on_btn");

        setCount(GameContext.currentState().getHammerCount());
        GameHelper.withClickAction(this, new HammerClickListener(this));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The count is refreshed on each act call so the shown number tracks the state.
        setCount(GameContext.currentState().getHammerCount());
    }
}
