/*
 * Abstract scene2d Group giving overlay panels empty reset and dispose hooks to override.
 */
package game.hud;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class OverlayPanel extends Group {
    public void reset() {
    }

    public void dispose() {
    }
}
