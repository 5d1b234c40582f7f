/*
 * Overlay group base whose subclasses must supply their SwapButton.
 */
package app.game.layout;

import app.game.buttons.powerups.SwapButton;
import game.hud.OverlayGroup;

public abstract class PowerupBarBase extends OverlayGroup {
    public abstract SwapButton getSwapButton();
}
