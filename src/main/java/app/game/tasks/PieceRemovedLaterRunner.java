/*
 * Runnable that reports its gem as removed to the active listener registry, passing false as the
 * second argument.
 */
package app.game.tasks;

import game.board.tracking.ListenerRegistry;
import game.gem.actor.Gem;

public final class PieceRemovedLaterRunner implements Runnable {

    public final Gem gem;

    public PieceRemovedLaterRunner(Gem gem) {
        this.gem = gem;
    }



    @Override
    public final void run() {
        ListenerRegistry.getActive().onPieceRemoved(gem, false);
    }
}
