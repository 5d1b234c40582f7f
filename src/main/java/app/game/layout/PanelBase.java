/*
 * Overlay group base whose subclasses must report a vertical midpoint.
 */
package app.game.layout;

import game.hud.OverlayGroup;

public abstract class PanelBase extends OverlayGroup {
    public abstract float getMidY();
}
