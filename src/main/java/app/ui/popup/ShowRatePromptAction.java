/*
 * Opens the rate-us popup and hands it a callback that starts the next level through the win
 * popup.
 */
package app.ui.popup;

public final class ShowRatePromptAction
implements Runnable {
    public final LevelCompletePopup host;
    public final int nextLevel;

    @Override
    public final void run() {
        LevelCompletePopup levelCompletePopup = this.host;
        int nextLevel = this.nextLevel;
        PopupManager popupManager = PopupManager.getInstance();
        // The level start is passed to RateUsPopup as a callback rather than run here, so this
        // action itself never starts the level.
        Runnable onRateListener = () -> levelCompletePopup.startLevel(nextLevel);
        RateUsPopup rateUsPopup = new RateUsPopup(onRateListener);
        popupManager.show(rateUsPopup);
    }

    public ShowRatePromptAction(LevelCompletePopup levelCompletePopup, int nextLevel) {
        this.host = levelCompletePopup;
        this.nextLevel = nextLevel;
    }
}
