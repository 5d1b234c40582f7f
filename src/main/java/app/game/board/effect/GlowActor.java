package app.game.board.effect;

import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.v.u;

public class GlowActor extends c.c.a.u.a.b implements u.a {
    public o texture;

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        float batchColor = ((m)batch).r;
        c.c.a.r.a color = getColor();
        ((m)batch).w(color.a_5, color.b, color.c_4, color.d * parentAlpha);
        ((m)batch).o(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        ((m)batch).y(batchColor);
    }

    @Override
    public void reset() {
        texture = null;
    }
}
