package app.ui.popup;

import c.g.m;

public final class AsyncLevelAction
implements Runnable {
    public final LevelFailedPopup menu;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.menu;
        m.a(new ExitLevelListener(levelFailedPopup));
    }

    public AsyncLevelAction(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
