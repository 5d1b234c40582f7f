package c.f.a.a.l0.i.trail;

import c.c.a.r.q.b;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.v.v;
import app.game.effects.EffectSpawner;
import c.f.a.a.l0.i.effects.Effect;
import c.f.a.a.l0.i.effects.EffectLayer;
import app.effects.ActorRenderer;

public class Trail extends Effect {

    public float elapsed;
    public int topLength;
    public int bottomLength;
    public boolean vertical;

    public final o mesh = new o();

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsed += delta;
        if (elapsed > 0.55f) {
            EffectLayer.instances.remove(this);
            remove();

            v.a(this);
        }
    }



    @Override
    public void render(b batch, float alpha) {
        float x = getX();
        float y = getY();

        o sprite1 = EffectSpawner.starFrames.a(elapsed);
        final float halfW = -sprite1.f / 2.0f;

        int w = sprite1.f;
        int h = sprite1.g_2;

        if (vertical) {
            ((m) batch).o(sprite1, x + halfW, y, -halfW, 0, w, h, 1, 1, 90);
            ((m) batch).o(sprite1, x + halfW, y, -halfW, 0, w, h, 1, 1, -90);
        } else {

            if (topLength > 0) {
                int tH = Math.min(topLength, h);
                int tY = h - tH;

                mesh.e(sprite1, 0, tY, w, tH);
                ((m) batch).n(mesh, x + halfW, y, w, tH);
            }


            if (bottomLength > 0) {
                int bH = Math.min(bottomLength, h);
                int bY = h - bH;

                mesh.e(sprite1, 0, bY, w, bH);

                // the lower part is drawn flipped around the origin
                ((m) batch).o(mesh, x + halfW, y, -halfW, 0, w, bH, 1, 1, 180);
            }
            mesh.a = null;
        }

        ActorRenderer.drawCentered(batch, EffectSpawner.sparkFrames.a(elapsed), x, y, 0);
    }





}
