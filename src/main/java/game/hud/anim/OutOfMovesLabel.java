/*
 * Atlas icon that ignores touch input, so input passes through to the actors beneath it.
 */
package game.hud.anim;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.game.hud.panel.UiIcon;

public class OutOfMovesLabel extends UiIcon {
    public OutOfMovesLabel() {
        super("in_game_ui", "out_of_moves");
        this.setTouchable(Touchable.disabled);
    }
}
