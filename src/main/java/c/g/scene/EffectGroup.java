/*
 * Draws and recycles particle effects: entries are pooled holders whose effects draw additively
 * and may follow an actor, pending effects draw with the batch's current blend, and content is a
 * separate group drawn additively. Effects advance inside draw and are freed to their pools once
 * complete. content is never added as a child, so act and draw reach it explicitly.
 */
package c.g.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import c.f.a.a.l0.i.particles.PooledParticle;

public class EffectGroup extends Group {
    public Array<PooledParticle> entries = new Array<>();
    public Array<ParticleEffectPool.PooledEffect> pending = new Array<>();
    public Group content;

    public EffectGroup() {
        content = new Group();
        // With transform off, content draws inside the transform this group applies in draw rather
        // than pushing its own.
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
            // Each entry returns its effect to the effect pool and its holder to the shared
            // PooledParticle pool.
            particle.effect.free();
            Pools.free(particle);
        }

        for (int i = pending.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = pending.get(i);
            effect.free();
        }

        entries.clear();
        pending.clear();
        content.clear();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        applyTransform(batch, computeTransform());
        // The blend switch is skipped when there is nothing additive to draw.
        if (entries.size > 0 || content.hasChildren()) {
            SpriteBatch defaultBatch = (SpriteBatch) batch;
            // additive blend mode for this group batch
            defaultBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

            // Walking backwards lets removeIndex drop a finished entry without skipping the next
            // one.
            for (int i = entries.size - 1; i >= 0; i--) {
                PooledParticle particle = entries.get(i);
                Actor target = particle.target;
                // while the actor is on stage the effect follows it at the stored offset
                if (target != null && target.getStage() != null) {
                    // Example: target centre x 100, scaleX 2 and offsetX 10 give an effect x of
                    // 120, so the offset scales with the actor.
                    particle.effect.setPosition(particle.target.getX(Align.center) + (particle.target.getScaleX() * particle.offsetX),
                            particle.target.getY(Align.center) + (particle.target.getScaleY() * particle.offsetY));
                } else if (particle.target != null)  {
                    // the actor was removed: let the effect die down and stop its emitters
                    for (ParticleEmitter emitter: particle.effect.getEmitters()) {
                        // Emitters stop spawning and the live particles finish, after which
                        // isComplete lets the entry be freed below; a null target leaves the
                        // effect where it is.
                        emitter.setContinuous(false);
                        emitter.duration = 0;
                    }
                }

                // draw both updates and renders the effect by the graphics delta time; the cast
                // needs the Android backend.
                particle.effect.draw(defaultBatch,
                        ((AndroidGraphics) Gdx.graphics).getDeltaTime());
                if (particle.effect.isComplete()) {
                    particle.effect.free();
                    Pools.free(particle);
                    entries.removeIndex(i);
                }
            }
            content.draw(defaultBatch, parentAlpha);
            defaultBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }

        for (int index = pending.size - 1; index >= 0; index--) {
            final ParticleEffectPool.PooledEffect effect = pending.get(index);
            // draw the pending effects with the normal blend mode
            effect.draw(batch,
                    ((AndroidGraphics) Gdx.graphics).getDeltaTime());
            if (effect.isComplete()) {
                effect.free();
                pending.removeIndex(index);
            }
        }
        // The group's own children draw last, above all effects, and resetTransform undoes the
        // transform applied at the start.
        drawChildren(batch, parentAlpha);
        resetTransform(batch);

    }

    // The holder keeps a reference to the following
    // 1. The effect
    // 2. The actor the effect follows
    // 3. The offset from that actor at which the effect is rendered
    public void addEntry(ParticleEffectPool.PooledEffect effect, Actor target, float offsetX, float offsetY) {
        // Stops the emitters resetting the batch blend after they draw, so the additive mode set
        // in draw holds for every entry.
        effect.setEmittersCleanUpBlendFunction(false);
        PooledParticle particle = Pools.get(PooledParticle.class, 64).obtain();
        particle.effect = effect;
        particle.target = target;
        particle.offsetX = offsetX;
        particle.offsetY = offsetY;
        entries.add(particle);
    }
}
