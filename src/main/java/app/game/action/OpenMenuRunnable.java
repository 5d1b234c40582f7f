/*
 * Stateless runnable, shared through INSTANCE, that shows a newly built SettingsPopup through the
 * PopupManager singleton on each run.
 */
package app.game.action;

import app.ui.popup.PopupManager;
import app.ui.popup.SettingsPopup;

public final class OpenMenuRunnable implements Runnable {
    public static final OpenMenuRunnable INSTANCE = new OpenMenuRunnable();

    @Override
    public final void run() {
        PopupManager.getInstance().show(new SettingsPopup());
    }
}
