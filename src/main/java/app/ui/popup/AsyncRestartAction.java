package app.ui.popup;

import c.g.m;

public final class AsyncRestartAction
implements Runnable {
    public final LevelFailedPopup menu;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.menu;
        m.a(new GameRestartListener(levelFailedPopup));
    }

    public AsyncRestartAction(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
