/*
 * Atlas icon that ignores touch input, so input passes through to the actors beneath it.
 */
package game.hud.anim;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.game.hud.panel.UiIcon;

public class OutOfTimeLabel extends UiIcon {
    public OutOfTimeLabel() {
        super("in_game_ui", "out_of_time");
        this.setTouchable(Touchable.disabled);
    }
}
