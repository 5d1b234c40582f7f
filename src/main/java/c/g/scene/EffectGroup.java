package c.g.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import c.f.a.a.l0.i.particles.PooledParticle;

public class EffectGroup extends Group {
    public Array<PooledParticle> entries = new Array<>();
    public Array<ParticleEffectPool.PooledEffect> pending = new Array<>();
    public Group content;

    public EffectGroup() {
        content = new Group();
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
        for (int i = entries.size - 1; i >= 0; i--) {
            PooledParticle particle = entries.get(i);
            ParticleEffectPool.PooledEffect region  = particle.region;
            region.free();
            Pools.free(particle);
        }

        for (int i = pending.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect region = pending.get(i);
            region.free();
        }

        entries.clear();
        pending.clear();
        content.clear();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        applyTransform(batch, computeTransform());
        if (entries.size > 0 || content.hasChildren()) {
            SpriteBatch defaultBatch = (SpriteBatch) batch;
            // additive blend mode for this group batch
            defaultBatch.setBlendFunction(770, 1);

            for (int i = entries.size - 1; i >= 0; i--) {
                PooledParticle particle = entries.get(i);
                Actor tint = particle.tint;
                // while the actor is on stage the effect follows it at the stored offset
                if (tint != null && tint.getStage() != null) {
                    ParticleEffect displayable = particle.region;
                    displayable.setPosition(particle.tint.getX(1) + (particle.tint.getScaleX() * particle.speedX),
                            particle.tint.getY(1) + (particle.tint.getScaleY() * particle.speedY));
                } else if (particle.tint != null)  {
                    // the actor was removed: let the effect die down and stop its emitters
                    for (ParticleEmitter child: particle.region.getEmitters()) {
                        child.setContinuous(false);
                        child.duration = 0;
                    }
                }

                particle.region.draw(defaultBatch,
                        ((AndroidGraphics) Gdx.graphics).getDeltaTime());
                if (particle.region.isComplete()) {
                    ParticleEffectPool.PooledEffect fr = particle.region;
                    fr.free();
                    Pools.free(particle);
                    entries.removeIndex(i);
                }
            }
            content.draw(defaultBatch, parentAlpha);
            defaultBatch.setBlendFunction(770, 771);
        }

        for (int index = pending.size - 1; index >= 0; index--) {
            final ParticleEffectPool.PooledEffect region = pending.get(index);
            // draw the pending effects with the normal blend mode
            region.draw(batch,
                    ((AndroidGraphics) Gdx.graphics).getDeltaTime());
            if (region.isComplete()) {
                region.free();
                pending.removeIndex(index);
            }
        }
        drawChildren(batch, parentAlpha);
        resetTransform(batch);

    }

    // The holder keeps a reference to the following
    // 1. Region object
    // 2. The actor the effect follows
    // 3. The offset from that actor at which the effect is rendered
    public void addEntry(ParticleEffectPool.PooledEffect entry, Actor tint, float xSpeed, float ySpeed) {
        entry.setEmittersCleanUpBlendFunction(false);
        PooledParticle p = (PooledParticle) Pools.get(PooledParticle.class, 64).obtain();
        p.region = entry;
        p.tint = tint;
        p.speedX = xSpeed;
        p.speedY = ySpeed;
        entries.add(p);
    }
}
