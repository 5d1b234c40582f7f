/*
 * Abstract scene2d Group base for HUD bars; subclasses decide how a progress value is drawn.
 */
package app.game.hud.bar;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class ProgressBar extends Group {
    public abstract void setProgress(float progress);
}
