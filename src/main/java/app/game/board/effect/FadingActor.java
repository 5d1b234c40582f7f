/*
 * A short-lived sprite that drifts sideways at a fixed speed, falls under a constant downward pull
 * of 700 units per second squared, spins and fades out over its lifetime. When the fade reaches
 * zero it removes itself from the stage and returns to its pool.
 */
package app.game.board.effect;

import app.game.boot.GameHelper;
import app.effects.ActorRenderer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FadingActor extends Actor implements Pool.Poolable {
    public TextureRegion texture;
    public float speedY, speedX, lifetime, age, spin;

    @Override
    public void act(float delta) {
        super.act(delta);

        // The vertical step comes from GameHelper, using the current vertical speed and the -700
        // pull, before that speed is updated on the next line.
        moveBy(speedX * delta, GameHelper.distanceAfter(speedY, -700f, delta));
        // Vertical speed drops 700 per second, e.g. 300 with a delta of 0.1 becomes 230.
        speedY = -700f * delta + speedY;
        rotateBy(spin * delta);
        // Alpha falls linearly with age, e.g. a lifetime of 2 and an age of 1.5 gives 0.25, and it
        // is clamped to stay within 0..1.
        getColor().a = MathUtils.clamp(1.0f - age / lifetime, 0.0f, 1.0f);
        if(getColor().a == 0.0f) {
            remove();
            Pools.free(this);
        }

        // Age grows only after alpha is computed, so the first frame draws at full opacity.
        age += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch tint is saved and restored so that later draws are not tinted by this actor;
        // the batch must be a SpriteBatch or the cast throws.
        float previousColor = ((SpriteBatch)batch).getPackedColor();
        Color color = getColor();
        ((SpriteBatch)batch).setColor(color.r, color.g, color.b, color.a);
        ActorRenderer.drawCentered((SpriteBatch)batch, texture, getX(), getY(), getRotation());
        ((SpriteBatch)batch).setPackedColor(previousColor);
    }

    @Override
    public void reset() {
        // Only the texture is cleared, so whoever obtains an instance from the pool must set its
        // speeds, spin, age and lifetime again.
        texture = null;
    }
}
