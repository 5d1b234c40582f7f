/*
 * Shuffle power-up button whose count comes from the state's redistributing count; clicks go to a
 * ShuffleClickListener.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class ShuffleButton extends PowerupButton {

    public ShuffleButton() {
        super("shuffle_btn");

        setCount(GameContext.currentState().getRedistributingCount());
        GameHelper.withClickAction(this, new ShuffleClickListener(this));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The count is polled on each act call, so any change to the stored value shows on the
        // next act.
        setCount(GameContext.currentState().getRedistributingCount());
    }
}
