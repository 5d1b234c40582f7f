package app.game.tasks;

import game.board.tracking.ListenerRegistry;
import game.gem.actor.Gem;

public final class SaveBoardRunner implements Runnable {

    public final Gem board;

    public SaveBoardRunner(Gem board) {
        this.board = board;
    }



    @Override
    public final void run() {
        ListenerRegistry.getActive().onPieceRemoved(board, false);
    }
}
