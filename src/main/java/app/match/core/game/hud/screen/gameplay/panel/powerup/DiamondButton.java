/*
 * Diamond power-up button whose clicks are handled by a DiamondClickListener given this button.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class DiamondButton extends PowerupButton {

    public DiamondButton() {
        super("diamond_item");

        setCount(GameContext.currentState().getDiamondCount());
        GameHelper.withClickAction(this, new DiamondClickListener(this));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The count is read again on each act call, so the label follows changes to the stored
        // diamond total.
        setCount(GameContext.currentState().getDiamondCount());
    }
}
