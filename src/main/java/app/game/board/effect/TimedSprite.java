package app.game.board.effect;

import c.c.a.r.q.o;
import c.c.a.v.u;
import c.c.a.v.v;
import c.f.a.a.l0.i.effects.EffectLayer;
import app.game.board.effect.layer.EffectTracker;
import app.effects.ActorRenderer;

import com.zentafen.three.game.screens.GamePlayScreen;

// Pooled actor that plays an animation at a fixed spot until its duration
// has elapsed, then removes and frees itself.
public class TimedSprite extends EffectLayer implements u.a {

    public c.c.a.r.q.a region;
    public float duration; // lifetime in seconds
    public float elapsed2; // accumulated dt

    public static void spawn(c.c.a.r.q.a region, float duration, float x, float y, float rot) {
        TimedSprite e = (TimedSprite) v.b(TimedSprite.class, 100).d();
        e.region = region;
        e.duration = duration;
        e.setX(x);
        e.setY(y);
        e.setRotation(rot);
        EffectTracker.instances.add(e);
        GamePlayScreen.instance.addToLane(e, 1);
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        elapsed2 += dt;
        if (elapsed2 > duration) {
            EffectTracker.instances.remove(this);
            remove();
            v.a(this);
        }
    }

    @Override
    public void render(c.c.a.r.q.b b, float a) {
        o spr = (o) region.a(elapsed2);
        ActorRenderer.drawCentered(b, spr, getX(), getY(), getRotation());
    }

    @Override
    public void reset() {
        elapsed2 = 0;
        region = null;
    }
}
