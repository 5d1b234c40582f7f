package app.ui.popup;

public final class OpenSettingsAction
implements Runnable {
    /**
     * One shared, stateless instance. Each run opens a new settings popup.
     */
    public static final OpenSettingsAction instance = new OpenSettingsAction();

    @Override
    public final void run() {
        PopupManager popupManager = PopupManager.getInstance();
        SettingsPopup settingsPopup = new SettingsPopup();
        popupManager.show(settingsPopup);
    }
}
