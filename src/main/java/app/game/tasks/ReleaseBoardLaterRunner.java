package app.game.tasks;

import game.gem.actor.Gem;

public final class ReleaseBoardLaterRunner implements Runnable {

    public final Gem board;

    public ReleaseBoardLaterRunner(Gem board) {
        this.board = board;
    }



    @Override
    public final void run() {
        board.cell.setPiece(null);
    }
}
