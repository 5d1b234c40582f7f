package app.game.tasks;

import game.gem.actor.Gem;

public final class ToggleBoardRunner implements Runnable {

    public final Gem board;

    public ToggleBoardRunner(Gem board) {
        this.board = board;
    }



    @Override
    public final void run() {
        board.setDying(true);
    }
}
