package app.ui.popup;

public final class CallbackAction
implements Runnable {
    public final int index;
    public final LevelCompletePopup host;

    @Override
    public final void run() {
        this.host.startLevel(this.index);
    }

    public CallbackAction(LevelCompletePopup levelCompletePopup, int index) {
        this.host = levelCompletePopup;
        this.index = index;
    }
}
