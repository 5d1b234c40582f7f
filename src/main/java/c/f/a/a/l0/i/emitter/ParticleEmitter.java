/*
 * Simulates and draws a set of pooled particles as one scene actor. act moves each particle and
 * stretches and turns its sprite along its travel. It applies damping and a constant downward
 * pull, and it shrinks and fades the particle once it is old enough. Particles that reach zero
 * scale go back to their pool, and once none remain the emitter leaves the stage and returns
 * itself to its pool. draw renders each particle relative to the actor position, optionally with
 * additive blending.
 */
package c.f.a.a.l0.i.emitter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import c.f.a.a.l0.i.particles.Particle;
import app.effects.ActorRenderer;

import java.util.HashSet;
import java.util.Iterator;

public class ParticleEmitter extends Actor implements Pool.Poolable {

    public HashSet<Particle> particles;
    public boolean additive;

    {
        particles = new HashSet<>();
        additive = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The step is fixed at 0.016 seconds per call whatever delta is, so motion and fading
        // advance per frame rather than per second.
        float dT = 0.016f;
        final Iterator<Particle> iterator = particles.iterator();

        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            if (particle.frame != null) {
                particle.age += dT;
                particle.width = particle.frame.getRegionWidth() * particle.scaleXBase;
                particle.height = particle.frame.getRegionHeight() * particle.scaleYBase;
                float oldX = particle.posX;
                float oldY = particle.posY;
                float newX = particle.posX + particle.velX * dT;
                float newY = particle.posY + particle.velY * dT;
                particle.posX = newX;
                particle.posY = newY;

                // The particle's vector is reused as scratch and ends up holding this step's
                // displacement, not the velocity: velX 300 and velY 0 give (4.8, 0).
                Vector2 velocity = particle.velocity;
                velocity.x = newX;
                velocity.y = newY;
                velocity.sub(oldX, oldY);
                // With maxScale 0.5, a distance of 4.8 stretches the sprite to 2.4, kept within 1
                // to 10.
                float distance = (float) Math.sqrt(velocity.x * velocity.x + velocity.y * velocity.y);
                particle.scaleX = 1;
                particle.rotation = 0;
                // stretch the sprite along its direction of travel
                particle.scaleX = MathUtils.clamp(distance * particle.maxScale, 1, 10);
                // The -90 turns the angle so the sprite's height axis, which draw stretches,
                // points along the displacement; moving right gives -90 degrees.
                particle.rotation = -90 + (MathUtils.atan2(velocity.y, velocity.x)) * MathUtils.radiansToDegrees;
                particle.velX -= particle.velX * particle.damping;
                // Each step scales both velocity components by (1 - damping), and the vertical one
                // also loses 130 * 0.016 = 2.08.
                particle.velY = -130 * 0.016f + particle.velY - particle.velY * particle.damping;

                if (particle.age >= particle.fadeStart) {
                    particle.scale = MathUtils.clamp(particle.scale - particle.fadeRate, 0, 1);
                    particle.alpha = MathUtils.clamp(particle.alpha - particle.fadeSpeed, 0, 1);
                }
            }
            // Clamping in the fade makes scale reach exactly 0, so this equality eventually holds
            // for fading particles; particles with a null frame never age and stay until their
            // scale is 0.
            if (particle.scale == 0) {
                iterator.remove();
                Pools.free(particle);
            }


        }

        // This also fires on the first act if nothing was added, so particles have to be added
        // before the emitter first acts.
        if (particles.size() == 0) {
            remove();
            // Freeing runs reset, which clears the position and the additive flag before reuse.
            Pools.free(this);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Additive blending adds the source colour onto the target; normal alpha blending is set
        // back after the loop.
        if (additive)
            ((SpriteBatch) batch).setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        for (Particle particle : particles) {
            float x = getX() + 0;
            float y = getY() + 0;
            if (particle.frame != null) {
                ActorRenderer.releaseAlpha(batch);
                final Color c = particle.color;
                ((SpriteBatch) batch).setColor(c.r, c.g, c.b, c.a * particle.alpha * parentAlpha);

                TextureRegion sprite = particle.frame;
                float originX = particle.width / 2;
                float originY = particle.height / 2;
                // Only the height is stretched. The y offset uses half the stretched height so the
                // sprite stays centred on the particle, while the rotation origin uses the
                // unstretched half size.
                float stretchedHeight = particle.height * particle.scaleX;
                ((SpriteBatch) batch).draw(sprite, x + particle.posX - originX, y + particle.posY - stretchedHeight / 2, originX, originY, particle.width, stretchedHeight, particle.scale, particle.scale, particle.rotation);
                ActorRenderer.popAlpha((SpriteBatch) batch);
            }
        }
        if (additive)
            ((SpriteBatch) batch).setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void reset() {
        // Particles go back to their pool before the set is cleared so those instances can be
        // reused.
        for (Particle particle : particles)
            Pools.free(particle);

        particles.clear();
        setX(0);
        setY(0);
        additive = false;
    }
}
