/*
 * Deferred task that sets the piece of the gem's current cell to null when run.
 */
package app.game.tasks;

import game.gem.actor.Gem;

public final class ClearCellRunner implements Runnable {

    public final Gem gem;

    public ClearCellRunner(Gem gem) {
        this.gem = gem;
    }



    @Override
    public final void run() {
        gem.cell.setPiece(null);
    }
}
