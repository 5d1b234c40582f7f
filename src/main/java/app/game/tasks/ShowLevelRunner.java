package app.game.tasks;

import game.board.tracking.ListenerRegistry;

public final class ShowLevelRunner implements Runnable {

    public final int level;

    public ShowLevelRunner(int arg) {
        level = arg;
    }

    @Override
    public final void run() {
        ListenerRegistry.getActive().onCellChanged(null, level, 0, false);
    }
}
