package game.hud.anim;

import app.game.GameContext;
import app.effects.PausableActor;
import app.effects.ScaledRegion;

import c.c.a.u.a.i;
import c.c.a.u.a.k.d_2;
import c.c.a.v.y;

public class ReadyGoPanel extends PausableActor {
    public d_2 readyImage;
    public d_2 goImage;

    public ReadyGoPanel() {
        this.setTouchable(i.disabled);
        ScaledRegion sr = GameContext.newAnimation("in_game_ui", "ready", 0.667f);
        this.readyImage = new d_2(sr, y.stretch, 1);
        this.readyImage.setOrigin(1);
        this.addActor(this.readyImage);
        ScaledRegion sr2 = GameContext.newAnimation("in_game_ui", "go", 0.667f);
        this.goImage = new d_2(sr2, y.stretch, 1);
        this.goImage.setOrigin(1);
        this.addActor(this.goImage);
    }
}
