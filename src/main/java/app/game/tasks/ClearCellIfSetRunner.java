/*
 * Runnable that runs a ClearCellRunner for its gem only when the gem currently has a cell
 * assigned, and otherwise does nothing.
 */
package app.game.tasks;

import game.gem.actor.Gem;

public final class ClearCellIfSetRunner implements Runnable {

    public final Gem gem;

    public ClearCellIfSetRunner(Gem gem) {
        this.gem = gem;
    }

    @Override
    public final void run() {
        boolean conditionMet = false;
        if (gem.cell != null) {
            conditionMet = true;
        }
        Runnable inner = new ClearCellRunner(gem);
        if (conditionMet) {
            inner.run();
        }
    }

}
