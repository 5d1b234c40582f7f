package app.game.tasks;

import app.game.Dimensions;
import app.game.effects.EffectSpawner;
import app.nativead.adapter.views.ObjectPool;
import c.c.a.t.f_2;
import c.c.a.u.a.b;
import game.gem.actor.Gem;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class StarRatingCallable implements Callable {

    public final List targets;
    public final Gem board;

    public StarRatingCallable(List targets, Gem board) {
        this.targets = targets;
        this.board = board;
    }

    @Override
    public final Object call() {
        List tracked = targets;
        Gem thisObj = board;

        b target = EffectSpawner.findTargetActor(thisObj);
        new Date().getTime();
        StarFlyAnimation anim = ObjectPool.obtain(StarFlyAnimation.class);
        anim.b_3 = target;
        anim.f = f_2.d;
        float bestScore = 0f;
        for (int i = 0; i < tracked.size(); i++) {
            float dist = StarFlyAnimation.distanceToTargets((b) tracked.get(i));
            float cellSize = Dimensions.cellSize;
            float ratio = dist / 480f;
            bestScore = Math.max(bestScore, Math.min(0.6f, Math.max(0.5f*ratio + 0.2f, ratio*0.8f)));
        }
        anim.d = bestScore;
        return anim;
    }
}
