/*
 * Pairs a pooled libGDX particle effect with the actor it follows and an offset; reset drops both
 * references and zeroes the offset.
 */
package c.f.a.a.l0.i.particles;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

public class PooledParticle implements Pool.Poolable {

    public ParticleEffectPool.PooledEffect effect;
    public Actor target;
    public float offsetX;
    public float offsetY;

    @Override
    public void reset() {
        effect = null;
        target = null;
        offsetX = 0;
        offsetY = 0;
    }
}
