/*
 * Builds a pooled star flight animation aimed at the target actor found for the gem. Its duration
 * is long enough for the farthest of the given actors.
 */
package app.game.tasks;

import app.game.effects.EffectSpawner;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.gem.actor.Gem;

import java.util.List;
import java.util.concurrent.Callable;

public final class StarFlyCallable implements Callable {

    public final List targets;
    public final Gem gem;

    public StarFlyCallable(List targets, Gem gem) {
        this.targets = targets;
        this.gem = gem;
    }

    @Override
    public final Object call() {
        Actor target = EffectSpawner.findTargetActor(gem);
        StarFlyAnimation anim = Actions.action(StarFlyAnimation.class);
        anim.setTarget(target);
        anim.setInterpolation(Interpolation.smoother);
        float duration = 0f;
        // Each distance is divided by 480 and mapped to max(0.5r + 0.2, 0.8r), capped at 0.6; for
        // example, 240 gives 0.45. The largest result wins, and an empty list leaves the duration
        // at 0.
        for (int i = 0; i < targets.size(); i++) {
            float dist = StarFlyAnimation.distanceToTargets((Actor) targets.get(i));
            float ratio = dist / 480f;
            duration = Math.max(duration, Math.min(0.6f, Math.max(0.5f*ratio + 0.2f, ratio*0.8f)));
        }
        anim.setDuration(duration);
        return anim;
    }
}
