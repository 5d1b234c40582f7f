package game.hud.anim;

import c.c.a.u.a.i;
import c.c.a.u.a.k.d_2;
import app.game.GameContext;

public class NoMoreMatchesLabel extends d_2 {

    public float baseScale;

    public NoMoreMatchesLabel() {
        super(GameContext.getAtlasRegion("in_game_ui", "no_more_matches"));
        this.setOrigin(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        this.setTouchable(i.disabled);
        this.baseScale = 0.6667F;
    }
}
