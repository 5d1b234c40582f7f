/*
 * Runnable that runs a ClearCellLaterRunner for its gem only when the gem currently has a cell,
 * and otherwise does nothing.
 */
package app.game.tasks;

import game.gem.actor.Gem;

public final class ClearCellIfSetLaterRunner implements Runnable {

    public final Gem gem;

    public ClearCellIfSetLaterRunner(Gem gem) {
        this.gem = gem;
    }



    @Override
    public final void run() {
        boolean conditionMet = false;
        if (gem.cell != null) {
            conditionMet = true;
        }
        Runnable inner = new ClearCellLaterRunner(gem);
        if (conditionMet) {
            inner.run();
        }
    }
}
