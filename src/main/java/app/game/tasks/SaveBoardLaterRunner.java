package app.game.tasks;

import game.board.tracking.ListenerRegistry;
import game.gem.actor.Gem;

public final class SaveBoardLaterRunner implements Runnable {

    public final Gem board;

    public SaveBoardLaterRunner(Gem board) {
        this.board = board;
    }



    @Override
    public final void run() {
        Gem thisObj = board;
        ListenerRegistry.getActive().onPieceRemoved(thisObj, false);
    }
}
