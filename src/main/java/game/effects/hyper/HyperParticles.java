package game.effects.hyper;

import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.t.g;
import c.c.a.t.n;
import c.c.a.v.u;
import c.c.a.v.v;
import app.effects.BezierCurve;

public class HyperParticles extends c.c.a.u.a.b implements u.a {

  static final int MAX_COUNT = 350;
  public BezierCurve arc;
  public float scale;
  public float angle;
  public float elapsed;
  public float duration;
  public int spawned;

  public o fullTexture;
  public o sparkTexture;

  public c.c.a.v.a<Particle> particles = new c.c.a.v.a<>(false, 128);

  @Override
  public void act(float delta) {
    super.act(delta);

    //update particles, removing at most one expired particle per frame
    for (Particle p : particles) {
      p.life += delta;
      if (p.life >= p.maxLife) {
        particles.u(p, true);
        HyperEffects.particlePool.a(p);
        break;
      }
    }

    //spawn new particles
    if (elapsed <= duration) {
      elapsed += delta;
    }
    if (elapsed <= duration) {
      int max = (int) (MAX_COUNT * elapsed);
      if (spawned < max) {
        float t = elapsed / duration;
        n v = arc.pathAt(t);
        v.h(scale);
        v.g(angle);
        do {
          Particle p = HyperEffects.particlePool.d();
          p.x = v.a_5 + g.k(-5, 5);
          p.y = v.b + g.k(-5, 5);
          p.kind = g.l(2) == 0 ? 0 : 1;
          p.life = -g.j(0.05f);
          p.maxLife = 0.2f + g.j(0.3f);

          int type = g.l(100);
          if (type < 2) {
            p.x += g.k(-20, 20);
            p.y += g.k(-20, 20);
            p.maxLife += g.k(0.3f, 0.5f);
            p.kind = 0;
          }
          particles.d(p);
        } while(++spawned < max);
      }
    } else {
      if (particles.b <= 0) {
        remove();
        v.a(this);
      }
    }
  }

  @Override
  public void draw(c.c.a.r.q.b batch, float parentAlpha) {
    float x = getX();
    float y = getY();
    ((m) batch).v(770, 1);
    for (Particle p : particles) {
      if (p.life >= 0) {
        if (p.kind == 0) {
          ((m) batch).n(fullTexture, (p.x + x) - 18, (p.y + y) - 18, 36, 36);
        } else {
          ((m) batch).n(sparkTexture, (p.x + x) - 2, (p.y + y) - 2, 4, 4);
        }
      }
    }
    ((m) batch).v(770, 771);
  }

  @Override
  public void reset() {
    HyperEffects.particlePool.b(particles);
    particles.clear();
    fullTexture = null;
    sparkTexture = null;
    elapsed = 0;
    spawned = 0;
  }
}
