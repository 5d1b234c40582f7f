package c.g.scene;

import c.c.a.p.a.j;
import c.c.a.r.q.g;
import c.c.a.r.q.h;
import c.c.a.r.q.i;
import c.c.a.r.q.m;
import c.c.a.v.v;
import c.f.a.a.l0.i.particles.PooledParticle;

public class EffectGroup extends c.c.a.u.a.e_2 {
    public c.c.a.v.a<PooledParticle> entries = new c.c.a.v.a<>();
    public c.c.a.v.a<h.a> pending = new c.c.a.v.a<>();
    public c.c.a.u.a.e_2 content;

    public EffectGroup() {
        content = new c.c.a.u.a.e_2();
        content.setTransform(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        content.act(delta);
    }

    @Override
    public void clear() {
        super.clear();
        // free all pooled effects and pending items
        for (int i = entries.b - 1; i >= 0; i--) {
            PooledParticle particle = entries.get(i);
            h.a region  = particle.region;
            region.this$0.a(region);
            v.a(particle);
        }

        for (int i = pending.b - 1; i >= 0; i--) {
            h.a region = pending.get(i);
            region.this$0.a(region);
        }

        entries.clear();
        pending.clear();
        content.clear();
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        applyTransform(batch, computeTransform());
        if (entries.b > 0 || content.hasChildren()) {
            m defaultBatch = (m) batch;
            // additive blend mode for this group batch
            defaultBatch.v(770, 1);

            for (int i = entries.b - 1; i >= 0; i--) {
                PooledParticle particle = entries.get(i);
                c.c.a.u.a.b tint = particle.tint;
                // while the actor is on stage the effect follows it at the stored offset
                if (tint != null && tint.getStage() != null) {
                    g displayable = particle.region;
                    displayable.r(particle.tint.getX(1) + (particle.tint.getScaleX() * particle.speedX),
                            particle.tint.getY(1) + (particle.tint.getScaleY() * particle.speedY));
                } else if (particle.tint != null)  {
                    // the actor was removed: let the effect die down and stop its emitters
                    for (i child: particle.region.a_5) {
                        child.a0 = false;
                        child.V = 0;
                    }
                }

                particle.region.d(defaultBatch,
                        ((j) c.a.a.e.a.a.b_3).b());
                if (particle.region.e()) {
                    h.a fr = particle.region;
                    fr.this$0.a(fr);
                    v.a(particle);
                    entries.s(i);
                }
            }
            content.draw(defaultBatch, parentAlpha);
            defaultBatch.v(770, 771);
        }

        for (int index = pending.b - 1; index >= 0; index--) {
            final h.a region = pending.get(index);
            // draw the pending effects with the normal blend mode
            region.d(batch,
                    ((j) c.a.a.e.a.a.b_3).b());
            if (region.e()) {
                region.this$0.a(region);
                pending.s(index);
            }
        }
        drawChildren(batch, parentAlpha);
        resetTransform(batch);

    }

    // The holder keeps a reference to the following
    // 1. Region object
    // 2. The actor the effect follows
    // 3. The offset from that actor at which the effect is rendered
    public void addEntry(h.a entry, c.c.a.u.a.b tint, float xSpeed, float ySpeed) {
        entry.o(false);
        PooledParticle p = (PooledParticle) v.b(PooledParticle.class, 64).d();
        p.region = entry;
        p.tint = tint;
        p.speedX = xSpeed;
        p.speedY = ySpeed;
        entries.d(p);
    }
}
