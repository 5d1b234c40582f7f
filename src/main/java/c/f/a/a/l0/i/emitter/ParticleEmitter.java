package c.f.a.a.l0.i.emitter;

import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.t.g;
import c.c.a.t.n;
import c.c.a.u.a.b;
import c.c.a.v.u;
import c.c.a.v.v;
import c.f.a.a.l0.i.particles.Particle;
import app.effects.ActorRenderer;

import java.util.HashSet;
import java.util.Iterator;

public class ParticleEmitter extends b implements u.a {

    public HashSet<Particle> particles;
    public boolean additive;

    {
        particles = new HashSet<>();
        additive = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        float dT = 0.016f;
        final Iterator<Particle> iterator = particles.iterator();

        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            if (particle.frame != null) {
                particle.age += dT;
                particle.width = particle.frame.f * particle.scaleXBase;
                particle.height = particle.frame.g_2 * particle.scaleYBase;
                float oldX = particle.posX;
                float oldY = particle.posY;
                float newX = particle.posX + particle.velX * dT;
                float newY = particle.posY + particle.velY * dT;
                particle.posX = newX;
                particle.posY = newY;

                n velocity = particle.velocity;
                velocity.a_5 = newX;
                velocity.b = newY;
                velocity.j(oldX, oldY);
                float m = (float) Math.sqrt(velocity.a_5 * velocity.a_5 + velocity.b * velocity.b);
                particle.scaleX = 1;
                particle.rotation = 0;
                // stretch the sprite along its direction of travel
                particle.scaleX = g.c(m * particle.maxScale, 1, 10);
                particle.rotation = -90 + (g.a(velocity.b, velocity.a_5)) * 57.295776f;
                particle.velX -= particle.velX * particle.damping;
                particle.velY = -130 * 0.016f + particle.velY - particle.velY * particle.damping;

                if (particle.age >= particle.fadeStart) {
                    particle.scale = g.c(particle.scale - particle.fadeRate, 0, 1);
                    particle.alpha = g.c(particle.alpha - particle.fadeSpeed, 0, 1);
                }
            }
            if (particle.scale == 0) {
                iterator.remove();
                v.a(particle);
            }


        }

        if (particles.size() == 0) {
            remove();
            v.a(this);
        }
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        if (additive)
            ((m) batch).v(770, 1);
        for (Particle particle : particles) {
            float x = getX() + 0;
            float y = getY() + 0;
            if (particle.frame != null) {
                ActorRenderer.releaseAlpha(batch);
                final c.c.a.r.a c = particle.color;
                ((m) batch).w(c.a_5, c.b, c.c_4, c.d * particle.alpha * parentAlpha);

                o sprite = particle.frame;
                float originX = particle.width / 2;
                float originY = particle.height / 2;
                float stretchedHeight = particle.height * particle.scaleX;
                ((m) batch).o(sprite, x + particle.posX - originX, y + particle.posY - stretchedHeight / 2, originX, originY, particle.width, stretchedHeight, particle.scale, particle.scale, particle.rotation);
                ActorRenderer.popAlpha((m) batch);
            }
        }
        if (additive)
            ((m) batch).v(770, 771);
    }

    @Override
    public void reset() {
        for (Particle p : particles)
            v.a(p);

        particles.clear();
        setX(0);
        setY(0);
        additive = false;
    }
}
