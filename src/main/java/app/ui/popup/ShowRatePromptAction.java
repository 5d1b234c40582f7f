package app.ui.popup;

public final class ShowRatePromptAction
implements Runnable {
    public final LevelCompletePopup host;
    public final int index;

    @Override
    public final void run() {
        LevelCompletePopup levelCompletePopup = this.host;
        int index = this.index;
        PopupManager popupManager = PopupManager.getInstance();
        Runnable onRateListener = () -> levelCompletePopup.startLevel(index);
        RateUsPopup rateUsPopup = new RateUsPopup(onRateListener);
        popupManager.show(rateUsPopup);
    }

    public ShowRatePromptAction(LevelCompletePopup levelCompletePopup, int index) {
        this.host = levelCompletePopup;
        this.index = index;
    }
}
