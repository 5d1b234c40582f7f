package game.hud.anim;

import app.game.GameContext;
import app.effects.PausableActor;

import c.c.a.u.a.i;
import c.c.a.u.a.k.d_2;
import c.c.a.v.y;

public class LevelPanel extends PausableActor {
    public d_2 levelImage;
    public d_2 upImage;

    public LevelPanel() {
        this.setTouchable(i.disabled);
        this.addActor(this.levelImage = new d_2(GameContext.newAnimation("in_game_ui", "level", 0.667f), y.stretch, 1));
        this.addActor(this.upImage = new d_2(GameContext.newAnimation("in_game_ui", "up", 0.667f), y.stretch, 1));
    }
}
