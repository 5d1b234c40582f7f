package app.ingame.hud;

import app.game.Dimensions;
import app.game.GameContext;
import app.effects.ActorRenderer;
import game.gem.actor.Gem;
import app.nativead.adapter.views.a;
import c.c.a.p.a.j;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.t.g;
import c.c.a.u.a.j.r;

public class HinterWidget extends c.c.a.u.a.b {

    public Gem hintTarget;
    public o hintRegion;
    public float elapsed;

    public HinterWidget() {
        this.elapsed = 0.0f;
        this.hintRegion = GameContext.getTexture("in_game").d("hinter");
        this.setVisible(false);
    }

    @Override
    public void act(float dt) {
        super.act(dt);

        // Follow a live target for up to three seconds, otherwise fade out.
        if (elapsed < 3.0f) {
            if (hintTarget == null || !hintTarget.isDying() && hintTarget.cell != null) {
                if (this.hintTarget != null) {
                    this.setPosition(this.hintTarget.getCenterX(), this.hintTarget.getCenterY());
                }
                return;
            }
        }
        hideHint();
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        this.elapsed += ((j) a.b_3).b();
        final float distance = Dimensions.cellSize / 2.0f + 3.0f * g.f(this.elapsed / 0.6f * 360.0f);
        final float ox = this.getX();
        final float oy = this.getY();

        ActorRenderer.pushAlpha(batch);

        c.c.a.r.a c = this.getColor();
        ((m) batch).w(c.a_5, c.b, c.c_4, c.d * parentAlpha);

        // draw n,s,e,w arrows
        ActorRenderer.drawRegion((m) batch, this.hintRegion, ox, oy + distance, 0.0f);
        ActorRenderer.drawRegion((m) batch, this.hintRegion, ox, oy - distance, 180.0f);
        ActorRenderer.drawRegion((m) batch, this.hintRegion, ox - distance, oy, 90.0f);
        ActorRenderer.drawRegion((m) batch, this.hintRegion, ox + distance, oy, 270.0f);

        ActorRenderer.popAlpha((m) batch);
    }

    public void showHint(final Gem gem) {
        if (gem != null) {
            this.hintTarget = gem;
            this.clearActions();
            this.setVisible(true);
            this.getColor().d = 0.0f;
            this.addAction(a.O(0.6f));
            this.elapsed = 0.0f;
        } else {
            this.hideHint();
        }
    }

    public void hideHint() {
        if (this.hintTarget != null) {
            this.hintTarget = null;
            final c.c.a.u.a.j.b delay = a.P(0.3f);
            final r code = a.h(r.class);
            code.d = false;
            this.addAction(a.C0(delay, code));
        }
    }
}
