package app.game.tasks;

import app.game.Dimensions;
import app.game.effects.EffectSpawner;
import app.nativead.adapter.views.ObjectPool;
import c.c.a.t.f_2;
import c.c.a.u.a.b;
import game.gem.actor.Gem;

import java.util.concurrent.Callable;

public final class StarRatingTask implements Callable {

    public final Gem board;

    public StarRatingTask(Gem board) {
        this.board = board;
    }

    @Override
    public final Object call() {
        Gem thisObj = board;

        b target = EffectSpawner.findTargetActor(thisObj);
        StarFlyAnimation anim = ObjectPool.obtain(StarFlyAnimation.class);
        anim.b_3 = target;
        anim.f = f_2.d;
        float dist = StarFlyAnimation.distanceToTargets(thisObj);
        float cellSize = Dimensions.cellSize;
        float ratio = dist / 480f;
        float scale = Math.max(0f, Math.min(0.6f, Math.max(0.5f*ratio + 0.2f, ratio*0.8f)));
        anim.d = scale;
        return anim;
    }
}
