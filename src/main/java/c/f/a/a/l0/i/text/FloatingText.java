package c.f.a.a.l0.i.text;

import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.t.g;
import c.c.a.u.a.b;
import c.c.a.v.u;
import c.c.a.v.v;
import game.board.action.RemoveActorAction;
import app.game.effects.EffectSpawner;
import com.zentafen.three.game.screens.GamePlayScreen;

public class FloatingText extends b implements u.a {

    public String text;

    public static final c.c.a.r.a[] palette = new c.c.a.r.a[]{
            fromRgb(249, 87, 236),
            fromRgb(255, 245, 0),
            fromRgb(48, 206, 254),
            fromRgb(116, 255, 86),
            fromRgb(255, 47, 67),
            fromRgb(6, 147, 249),
            fromRgb(255, 137, 20),
            c.c.a.r.a.e,
    };

    public FloatingText() {
    }

    public static void spawn(int val, float x, float y, int index) {
        FloatingText text = (FloatingText) v.b(FloatingText.class, 100).d();
        text.text = String.valueOf(val);
        text.setPosition(x, y);
        text.setColor(palette[index]);
        text.addAction(
                c.a.a.e.a.a.C0(
                        c.a.a.e.a.a.s0(
                                c.a.a.e.a.a.o0(0f, 80f, 0.8f),
                                c.a.a.e.a.a.M(0.3f, c.a.a.e.a.a.P(0.5f))
                        ),
                        RemoveActorAction.obtain()
                ));

        GamePlayScreen.instance.addToLane(text, 3);
    }

    @Override
    public void reset() {

    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {


        float previousColor = ((m) batch).r;

        c.c.a.r.a c = getColor();
        ((m) batch).w(c.a_5, c.b, c.c_4, c.d * parentAlpha);

        float y = getY();
        float x = getX() - text.length() * 9;


        for (int i = 0; i < text.length(); i++) {
            // digit characters map to frames 0..8
            int charAt =  (text.charAt(i) - 48);
            int index = g.d(charAt, 0, 8);
            o digit = (o) EffectSpawner.flashFrames.get(index);
            ((m) batch).k(digit, x, y - 11.5f);
            x += 18;
        }

        ((m) batch).y(previousColor);
    }

    public static c.c.a.r.a fromRgb(int r, int g, int b) {
        return new c.c.a.r.a(r / 255f, g / 255f, b / 255f, 1);
    }
}
