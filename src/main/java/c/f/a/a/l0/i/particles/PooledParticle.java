package c.f.a.a.l0.i.particles;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

public class PooledParticle implements Pool.Poolable {

    public ParticleEffectPool.PooledEffect region;
    public Actor tint;
    public float speedX;
    public float speedY;

    @Override
    public void reset() {
        region = null;
        tint = null;
        speedX = 0;
        speedY = 0;
    }
}
