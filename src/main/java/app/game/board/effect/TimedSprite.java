/*
 * Pooled actor that plays an animation at a set spot and rotation on lane 1, listed in
 * EffectLayer.instances while alive. act adds each frame's dt to elapsed, which also drives the
 * key frame in render, and frees the sprite once elapsed passes duration.
 */
package app.game.board.effect;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import c.f.a.a.l0.i.effects.Effect;
import c.f.a.a.l0.i.effects.EffectLayer;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import app.effects.ActorRenderer;

import com.zentafen.three.game.screens.GamePlayScreen;

// Pooled actor that plays an animation at a fixed spot until its duration
// has elapsed, then removes and frees itself.
public class TimedSprite extends Effect implements Pool.Poolable {

    public Animation animation;
    public float duration; // lifetime in seconds
    public float elapsed; // accumulated dt

    public static void spawn(Animation animation, float duration, float x, float y, float rot) {
        TimedSprite sprite = Pools.get(TimedSprite.class, 100).obtain();
        sprite.animation = animation;
        sprite.duration = duration;
        sprite.setX(x);
        sprite.setY(y);
        sprite.setRotation(rot);
        EffectLayer.instances.add(sprite);
        GamePlayScreen.instance.addToLane(sprite, 1);
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        elapsed += dt;
        // The test is strictly greater: with duration 0.5 and dt 0.25, elapsed goes 0.25, 0.5,
        // 0.75, so removal happens on the third frame.
        if (elapsed > duration) {
            EffectLayer.instances.remove(this);
            remove();
            Pools.free(this);
        }
    }

    @Override
    public void render(Batch batch, float parentAlpha) {
        TextureRegion frame = (TextureRegion) animation.getKeyFrame(elapsed);
        ActorRenderer.drawCentered(batch, frame, getX(), getY(), getRotation());
    }

    @Override
    public void reset() {
        // Position, rotation and duration are not cleared here because spawn sets them each time.
        elapsed = 0;
        animation = null;
    }
}
