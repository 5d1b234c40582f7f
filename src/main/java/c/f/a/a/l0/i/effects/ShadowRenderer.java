package c.f.a.a.l0.i.effects;

import android.content.res.AssetManager;

import c.c.a.p.a.h;
import c.c.a.p.a.i;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.r.s.n;
import app.game.board.effect.Debris;
import app.effects.ActorRenderer;

public class ShadowRenderer extends c.c.a.u.a.b {

    public static boolean initialized;
    public static n shader;

    public static void initShader() {
        if(!initialized) {
            Object pedantic = n.s;
            AssetManager assets = ((i) c.a.a.e.a.a.e).c_4;
            c.c.a.c_2.a fileType = c.c.a.c_2.a.Internal;
            c.c.a.q.a vert =
                    new h(
                            assets, "shaders//shadow.vert", fileType);
            c.c.a.q.a frag =
                    new h(
                            assets, "shaders//shadow.frag", fileType);
            final String vertTex = vert.l();
            final String fragTex = frag.l();

            shader = new n(vertTex, fragTex);
            if (!shader.b) {
                c.a.a.e.a.a.a_5.f("shadowShader", "compilation failed:\n" + shader.v());
                return;
            }
            new ShadowRenderer();

        }
        initialized = true;
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        if (Debris.initialized) {

            m sb = (m) batch;
            n previousShader = sb.o;
            if (previousShader == null)
                previousShader = sb.n;

            sb.z(ShadowRenderer.shader);

            for (Debris d : Debris.debris) {
                o sprite = d.sprite;
                float scale = 0.6f;
                ActorRenderer.drawCenteredRotated(batch, sprite, d.getX() - 20, d.getY() - 20, sprite.g_2 * scale, sprite.f * scale, d.getRotation());
            }


            sb.z(previousShader);
        }
    }
}
