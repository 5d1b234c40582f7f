package app.effects.actions;

import c.c.a.r.q.o;
import c.c.a.t.g;
import c.c.a.u.a.e_2;
import c.c.a.v.a;
import c.c.a.v.v;
import game.board.action.OnceAction;
import app.game.board.effect.FadingActor;

/**
 * Spawns a number of particles at the origin when executed.
 * Each particle gets a random frame, velocity and spin, and a lifetime
 * of 0.3–0.5 seconds.
 */
public class SpawnParticlesAction extends OnceAction {

    public final float originX;
    public final float originY;
    public final a pool;
    public final int count;
    public final e_2 group;

    public SpawnParticlesAction(float originX, float originY,
                                a pool, int count, e_2 group) {
        this.originX = originX;
        this.originY = originY;
        this.pool    = pool;
        this.count   = count;
        this.group   = group;
    }

    @Override
    public void execute() {
        int n = count;
        float x = originX;
        float y = originY;
        a pool = this.pool;
        e_2 group = this.group;

        while (--n >= 0) {
            o tex = (o) pool.r();

            // Spawn 12–48 above the origin
            float ly = y + g.k(12.0F, 48.0F);

            // Lifetime of 0.3–0.5 seconds
            float life   = g.k(0.3F, 0.5F);

            // Random velocity of up to ±300 on each axis
            float dx    = g.m(-300, 300);
            float dy    = g.m(-300, 300);
            float spin  = g.m(400, 900);

            FadingActor p = (FadingActor) v.b(FadingActor.class, 100).d();
            p.setX(x);
            p.setY(ly);
            p.speedX  = dx;
            p.speedY  = dy;
            p.lifetime = life;
            p.texture  = tex;
            p.spin = spin;
            int realW = tex.f;
            int realH = tex.g_2;
            // Result is not used.
            Math.sqrt(realH * realH + realW * realW);
            p.age = 0;
            group.addActor(p);
        }
    }
}
