/*
 * Wraps a settings popup so that running it asks the shared popup manager to dismiss that one
 * popup.
 */
package app.ui.popup;

public final class HidePopupRunnable
implements Runnable {
    public final SettingsPopup popup;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.popup);
    }
    public HidePopupRunnable(SettingsPopup settingsPopup) {
        this.popup = settingsPopup;
    }
}
