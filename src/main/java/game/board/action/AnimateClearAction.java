/*
 * Once-run action on a gem: plays its score effect, hides it by zeroing alpha, awards points, and
 * releases retainedGem's reference when one is set.
 */
package game.board.action;

import app.game.effects.EffectSpawner;
import game.gem.actor.Gem;
import game.scoring.ScoringManager;

public class AnimateClearAction extends OnceAction {

    public Gem retainedGem;

    public int points;

    @Override
    public void execute() {
        Gem flashed = (Gem) actor;
        EffectSpawner.playScoreEffect(flashed);
        flashed.getColor().a = 0.0F;

        // A value of -1 skips awarding points.
        if (points != -1) {
            ScoringManager.awardMovePoints(flashed, points);
        }

        if (retainedGem != null) {
            retainedGem.releaseRef();
        }
    }
}
