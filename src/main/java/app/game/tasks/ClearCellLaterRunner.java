/*
 * Deferred task emptying the gem's cell, which is looked up when the task runs.
 */
package app.game.tasks;

import game.gem.actor.Gem;

public final class ClearCellLaterRunner implements Runnable {

    public final Gem gem;

    public ClearCellLaterRunner(Gem gem) {
        this.gem = gem;
    }



    @Override
    public final void run() {
        gem.cell.setPiece(null);
    }
}
