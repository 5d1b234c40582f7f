/*
 * Pooled actor that emits particles along one scaled and rotated Bezier arc. While elapsed is
 * within duration, it adds particles at the arc point for elapsed/duration until 350 per elapsed
 * second exist in total. It ages each particle and draws the visible ones additively with one of
 * two textures. Once emission is over and the last particle has expired, it detaches and frees
 * itself.
 */
package game.effects.hyper;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import app.effects.BezierCurve;

public class HyperParticles extends Actor implements Pool.Poolable {

  static final int MAX_COUNT = 350;
  public BezierCurve arc;
  public float scale;
  public float angle;
  public float elapsed;
  public float duration;
  public int spawned;

  public TextureRegion fullTexture;
  public TextureRegion sparkTexture;

  public Array<Particle> particles = new Array<>(false, 128);

  @Override
  public void act(float delta) {
    super.act(delta);

    //update particles, removing at most one expired particle per frame
    for (Particle p : particles) {
      p.life += delta;
      if (p.life >= p.maxLife) {
        particles.removeValue(p, true);
        HyperEffects.particlePool.free(p);
        break;
      }
    }

    //spawn new particles
    if (elapsed <= duration) {
      elapsed += delta;
    }
    if (elapsed <= duration) {
      // At an elapsed time of 0.1 s the running target is 35; all missing particles are placed
      // around the same arc point in one do-while, so a long frame yields one dense clump.
      int max = (int) (MAX_COUNT * elapsed);
      if (spawned < max) {
        float t = elapsed / duration;
        Vector2 v = arc.valueAt(t);
        v.scl(scale);
        v.rotateDeg(angle);
        do {
          Particle p = HyperEffects.particlePool.obtain();
          p.x = v.x + MathUtils.random(-5f, 5f);
          p.y = v.y + MathUtils.random(-5f, 5f);
          p.kind = MathUtils.random(2) == 0 ? 0 : 1;
          // A negative start life of up to 0.05 s delays each particle, since draw skips particles
          // whose life is below zero.
          p.life = -MathUtils.random(0.05f);
          p.maxLife = 0.2f + MathUtils.random(0.3f);

          int roll = MathUtils.random(100);
          // roll ranges from 0 to 100, so about 2 in 101 particles become wider-scattered,
          // longer-lived full-texture particles.
          if (roll < 2) {
            p.x += MathUtils.random(-20f, 20f);
            p.y += MathUtils.random(-20f, 20f);
            p.maxLife += MathUtils.random(0.3f, 0.5f);
            p.kind = 0;
          }
          particles.add(p);
        } while(++spawned < max);
      }
    } else {
      if (particles.size <= 0) {
        remove();
        Pools.free(this);
      }
    }
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    float x = getX();
    float y = getY();
    // Additive blending applies only to this draw; the normal alpha blend is restored afterwards.
    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
    for (Particle p : particles) {
      if (p.life >= 0) {
        if (p.kind == 0) {
          batch.draw(fullTexture, (p.x + x) - 18, (p.y + y) - 18, 36, 36);
        } else {
          batch.draw(sparkTexture, (p.x + x) - 2, (p.y + y) - 2, 4, 4);
        }
      }
    }
    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
  }

  @Override
  public void reset() {
    HyperEffects.particlePool.freeAll(particles);
    particles.clear();
    fullTexture = null;
    sparkTexture = null;
    elapsed = 0;
    spawned = 0;
  }
}
