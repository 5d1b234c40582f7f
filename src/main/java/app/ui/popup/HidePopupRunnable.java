package app.ui.popup;

public final class HidePopupRunnable
implements Runnable {
    public final SettingsPopup screen;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.screen);
    }
    public HidePopupRunnable(SettingsPopup settingsPopup) {
        this.screen = settingsPopup;
    }
}
