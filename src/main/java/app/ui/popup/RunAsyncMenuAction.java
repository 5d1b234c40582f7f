package app.ui.popup;

import c.g.m;

public final class RunAsyncMenuAction
implements Runnable {
    public final LevelFailedPopup menu;

    @Override
    public final void run() {
        LevelFailedPopup levelFailedPopup = this.menu;
        m.a(new LevelExitListener(levelFailedPopup));
    }

    public RunAsyncMenuAction(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
