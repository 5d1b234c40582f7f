package app.game.board.effect;

import app.game.boot.GameHelper;
import app.effects.ActorRenderer;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.t.g;
import c.c.a.v.u;
import c.c.a.v.v;

public class FadingActor extends c.c.a.u.a.b implements u.a {
    public o texture;
    public float speedY, speedX, lifetime, age, spin;

    @Override
    public void act(float delta) {
        super.act(delta);

        moveBy(speedX * delta, GameHelper.distanceAfter(speedY, -700f, delta));
        speedY = -700f * delta + speedY;
        rotateBy(spin * delta);
        getColor().d = g.c(1.0f - age / lifetime, 0.0f, 1.0f);
        if(getColor().d == 0.0f) {
            remove();
            v.a(this);
        }

        age += delta;
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        c.c.a.r.a color = getColor();
        ((m)batch).w(color.a_5, color.b, color.c_4, color.d);
        ActorRenderer.drawCentered((m)batch, texture, getX(), getY(), getRotation());
    }

    @Override
    public void reset() {
        texture = null;
    }
}
