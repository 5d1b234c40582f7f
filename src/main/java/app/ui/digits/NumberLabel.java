package app.ui.digits;

import app.game.effects.EffectSpawner;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.u.a.b;
import c.c.a.v.u;

public class NumberLabel extends b implements u.a {
    public String text;


    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        m spriteBatch = (m)batch;

        float oldAlpha  = spriteBatch.r;

        c.c.a.r.a tint = getColor();
        spriteBatch.w(tint.a_5, tint.b, tint.c_4, tint.d * parentAlpha);

        float digitWidth = ((o) EffectSpawner.particlePool.get(0)).f - 5;
        float textWidth = text.length() * digitWidth;

        float x = getX() - ((textWidth + EffectSpawner.shadeSprite.f + 10) / 2);
        float y = getY() - (EffectSpawner.shadeSprite.g_2 / 2);
        int d = 0;

        // One glyph per digit, then the suffix sprite
        for(int i=0; i<text.length();i++) {
            d = text.charAt(i) - 48;
            spriteBatch.k((o) EffectSpawner.particlePool.get(d),x,y);
            x += digitWidth;
        }

        spriteBatch.k(EffectSpawner.shadeSprite, x + 10,y);

        spriteBatch.y(oldAlpha);
    }

    @Override
    public void reset() {
        text = null;
    }
}
