/*
 * Abstract scene2d Group with no members of its own.
 */
package ui.hud.score;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class HudPanelBase extends Group {
}
