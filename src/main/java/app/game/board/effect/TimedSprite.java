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

    public Animation region;
    public float duration; // lifetime in seconds
    public float elapsed2; // accumulated dt

    public static void spawn(Animation region, float duration, float x, float y, float rot) {
        TimedSprite e = (TimedSprite) Pools.get(TimedSprite.class, 100).obtain();
        e.region = region;
        e.duration = duration;
        e.setX(x);
        e.setY(y);
        e.setRotation(rot);
        EffectLayer.instances.add(e);
        GamePlayScreen.instance.addToLane(e, 1);
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        elapsed2 += dt;
        if (elapsed2 > duration) {
            EffectLayer.instances.remove(this);
            remove();
            Pools.free(this);
        }
    }

    @Override
    public void render(Batch b, float a) {
        TextureRegion spr = (TextureRegion) region.getKeyFrame(elapsed2);
        ActorRenderer.drawCentered(b, spr, getX(), getY(), getRotation());
    }

    @Override
    public void reset() {
        elapsed2 = 0;
        region = null;
    }
}
