/*
 * Deferred Runnable that writes value into the gem's nextType, calls releaseRef, and then records
 * the gem in the shared set.
 */
package app.match.board;

import game.gem.actor.Gem;

import java.util.HashSet;

public final class CellUpdateTask implements Runnable {
    public final Gem piece;
    public final int value;
    public final HashSet changedPieces;

    @Override
    public final void run() {
        this.piece.nextType = this.value;
        this.piece.releaseRef();
        // The set is a HashSet, so repeated runs for one gem leave a single entry.
        this.changedPieces.add(this.piece);
    }

    public CellUpdateTask(Gem piece, int value, HashSet changedPieces) {
        this.piece = piece;
        this.value = value;
        this.changedPieces = changedPieces;
    }
}
