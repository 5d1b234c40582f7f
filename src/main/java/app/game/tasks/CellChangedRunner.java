/*
 * Deferred task reporting a change of the stored kind to the active registry, passing null, 0 and
 * false for the rest.
 */
package app.game.tasks;

import game.board.tracking.ListenerRegistry;

public final class CellChangedRunner implements Runnable {

    public final int kind;

    public CellChangedRunner(int cellKind) {
        kind = cellKind;
    }

    @Override
    public final void run() {
        ListenerRegistry.getActive().onCellChanged(null, kind, 0, false);
    }
}
