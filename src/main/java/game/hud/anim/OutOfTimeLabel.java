package game.hud.anim;

import c.c.a.u.a.i;
import app.game.hud.panel.UiIcon;

public class OutOfTimeLabel extends UiIcon {
    public OutOfTimeLabel() {
        super("in_game_ui", "out_of_time");
        this.setTouchable(i.disabled);
    }
}
