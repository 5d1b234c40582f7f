/*
 * Builds a pooled star flight animation toward the target actor found for the gem, timed by the
 * gem's own distance to the goals panel.
 */
package app.game.tasks;

import app.game.effects.EffectSpawner;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.gem.actor.Gem;

import java.util.concurrent.Callable;

public final class StarFlyTask implements Callable {

    public final Gem gem;

    public StarFlyTask(Gem gem) {
        this.gem = gem;
    }

    @Override
    public final Object call() {
        Actor target = EffectSpawner.findTargetActor(gem);
        StarFlyAnimation anim = Actions.action(StarFlyAnimation.class);
        anim.setTarget(target);
        anim.setInterpolation(Interpolation.smoother);
        float dist = StarFlyAnimation.distanceToTargets(gem);
        float ratio = dist / 480f;
        // For a non-negative distance the duration stays between 0.2 and 0.6 seconds. For example,
        // 480 gives a ratio of 1 and max(0.7, 0.8) = 0.8, which is capped to 0.6.
        float duration = Math.max(0f, Math.min(0.6f, Math.max(0.5f*ratio + 0.2f, ratio*0.8f)));
        anim.setDuration(duration);
        return anim;
    }
}
