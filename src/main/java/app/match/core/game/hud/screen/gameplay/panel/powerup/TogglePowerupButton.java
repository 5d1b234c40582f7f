/*
 * Power-up button with an on/off state: activate switches to the on skin from the in_game_ui skin,
 * while deactivate and reset return it to off.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;

public class TogglePowerupButton extends PowerupButton {

    public boolean active;
    public String onSkin;

    public TogglePowerupButton(String offSkin, String onSkin) {
        super(offSkin);
        this.onSkin = onSkin;
    }

    /**
     * Works as a toggle: a call while already active turns the button back off through deactivate.
     */
    public void activate() {
        if (active) {
            deactivate();
        } else if (!active) {
            active = true;
            background.image.setDrawable(GameContext.getSkinDrawable("in_game_ui", onSkin));
        }
    }

    public void deactivate() {
        if (active) {
            active = false;
            background.image.setDrawable(GameContext.getSkinDrawable("in_game_ui", itemKey));
        }
    }

    @Override
    public void reset() {
        deactivate();
    }
}
