package game.hud.anim;

import c.c.a.u.a.i;
import app.game.hud.panel.UiIcon;

public class OutOfMovesLabel extends UiIcon {
    public OutOfMovesLabel() {
        super("in_game_ui", "out_of_moves");
        this.setTouchable(i.disabled);
    }
}
