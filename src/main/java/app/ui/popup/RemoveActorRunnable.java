/*
 * Wraps a SettingsButtonRow in a Runnable whose run call asks that row to remove itself.
 */
package app.ui.popup;

import app.ui.popup.component.SettingsButtonRow;

public final class RemoveActorRunnable
implements Runnable {
    public final SettingsButtonRow popup;

    @Override
    public final void run() {
        this.popup.remove();
    }
    public RemoveActorRunnable(SettingsButtonRow settingsButtonRow) {
        this.popup = settingsButtonRow;
    }
}
