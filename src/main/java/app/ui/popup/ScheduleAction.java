package app.ui.popup;

public final class ScheduleAction
implements Runnable {
    public static final ScheduleAction instance = new ScheduleAction();

    @Override
    public final void run() {
        PopupManager popupManager = PopupManager.getInstance();
        SettingsPopup settingsPopup = new SettingsPopup();
        popupManager.show(settingsPopup);
    }
}
