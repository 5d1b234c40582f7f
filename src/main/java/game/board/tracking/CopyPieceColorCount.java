/*
 * Copies the piece colour's main remaining count in flagGoalsLeft into its shadow key, colour plus
 * 1000000, so both agree after ArcadeListener handles an immediate removal.
 */
package game.board.tracking;

import game.gem.actor.Gem;
import game.state.GameStateHolder;

import java.util.Map;

public final class CopyPieceColorCount implements Runnable {
    public final Gem piece;

    @Override
    public final void run() {
        Gem gem = this.piece;
        Map<Integer, Integer> counts = GameStateHolder.flagGoalsLeft;
        int id = gem.color + 1000000;
        Integer current = GameStateHolder.flagGoalsLeft.get(gem.color);
        counts.put(id, current);
    }

    public CopyPieceColorCount(Gem piece) {
        this.piece = piece;
    }
}
