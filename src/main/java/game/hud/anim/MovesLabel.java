package game.hud.anim;

import c.c.a.u.a.i;
import c.c.a.u.a.k.d_2;
import app.game.GameContext;

public class MovesLabel extends d_2 {
    public MovesLabel() {
        super(GameContext.getAtlasRegion("in_game_ui", "5_moves_left"));
        this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
        this.setScale(0.6667F);
        this.setTouchable(i.disabled);
    }
}
