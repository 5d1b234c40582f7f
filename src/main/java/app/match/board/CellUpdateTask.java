package app.match.board;

import game.gem.actor.Gem;

import java.util.HashSet;

public final class CellUpdateTask implements Runnable {
    public final Gem cell;
    public final int value;
    public final HashSet changedCells;

    @Override
    public final void run() {
        this.cell.phase = this.value;
        this.cell.releaseRef();
        this.changedCells.add(this.cell);
    }

    public CellUpdateTask(Gem cell, int value, HashSet changedCells) {
        this.cell = cell;
        this.value = value;
        this.changedCells = changedCells;
    }
}
