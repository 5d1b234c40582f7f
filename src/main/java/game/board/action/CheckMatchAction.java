/*
 * Casts the action's actor to Gem, switches its renderer to FusionActor, then plays the score
 * effect on it.
 */
package game.board.action;

import app.game.effect.actor.FusionActor;
import app.game.effects.EffectSpawner;
import game.gem.actor.Gem;

public class CheckMatchAction extends OnceAction {
    @Override
    public void execute() {
        Gem gem = (Gem) actor;
        gem.setRenderer(FusionActor.class);
        EffectSpawner.playScoreEffect(gem);
    }
}
