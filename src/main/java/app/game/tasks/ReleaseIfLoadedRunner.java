package app.game.tasks;

import game.gem.actor.Gem;

public final class ReleaseIfLoadedRunner implements Runnable {

    public final Gem board;

    public ReleaseIfLoadedRunner(Gem board) {
        this.board = board;
    }



    @Override
    public final void run() {
        Gem thisObj = board;

        boolean conditionMet = false;
        if (thisObj.cell != null) {
            conditionMet = true;
        }
        Runnable inner = new ReleaseBoardLaterRunner(thisObj);
        if (conditionMet) {
            inner.run();
        }
    }
}
