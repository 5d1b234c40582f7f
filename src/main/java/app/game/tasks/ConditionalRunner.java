package app.game.tasks;

import game.gem.actor.Gem;

public final class ConditionalRunner implements Runnable {

    public final Gem board;

    public ConditionalRunner(Gem board) {
        this.board = board;
    }

    @Override
    public final void run() {
        boolean conditionMet = false;
        if (board.cell != null) {
            conditionMet = true;
        }
        Runnable inner = new ReleaseBoardRunner(board);
        if (conditionMet) {
            inner.run();
        }
    }

}
