package app.ui.popup;

public final class StartNextLevelAction
implements Runnable {
    public final int index;
    public final LevelCompletePopup host;

    @Override
    public final void run() {
        this.host.startLevel(this.index);
    }

    public StartNextLevelAction(LevelCompletePopup levelCompletePopup, int index) {
        this.host = levelCompletePopup;
        this.index = index;
    }
}
