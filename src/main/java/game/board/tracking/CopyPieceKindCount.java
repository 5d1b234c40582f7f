/*
 * Copies a gem's remaining count from GameStateHolder.specialGoalsLeft into a second entry of the
 * same map, keyed one million above the gem's type.
 */
package game.board.tracking;

import game.gem.actor.Gem;
import game.state.GameStateHolder;

import java.util.Map;

public final class CopyPieceKindCount implements Runnable {
    public final Gem piece;

    @Override
    public final void run() {
        Gem gem = this.piece;
        Map<Integer, Integer> counts = GameStateHolder.specialGoalsLeft;
        // For example, type 3 is stored under 1000003; a missing source entry stores null.
        int id = gem.type + 1000000;
        Integer current = GameStateHolder.specialGoalsLeft.get(gem.type);
        counts.put(id, current);
    }

    public CopyPieceKindCount(Gem piece) {
        this.piece = piece;
    }
}
