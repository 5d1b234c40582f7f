/*
 * Starts the given next level through the win popup; NextLevelAction runs it directly when no rate
 * prompt is due.
 */
package app.ui.popup;

public final class StartNextLevelAction
implements Runnable {
    public final int nextLevel;
    public final LevelCompletePopup host;

    @Override
    public final void run() {
        this.host.startLevel(this.nextLevel);
    }

    public StartNextLevelAction(LevelCompletePopup levelCompletePopup, int nextLevel) {
        this.host = levelCompletePopup;
        this.nextLevel = nextLevel;
    }
}
