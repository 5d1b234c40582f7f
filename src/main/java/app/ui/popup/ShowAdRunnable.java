/*
 * Runnable that starts a purchase of the first ad-free product and passes a SoundToggleListener
 * built from the stored row with it.
 */
package app.ui.popup;

import app.game.PurchaseManager;
import app.ui.popup.component.SettingsButtonRow;

public final class ShowAdRunnable
implements Runnable {
    public final SettingsButtonRow popup;

    @Override
    public final void run() {
        // Index 0 requires adFreeProducts to be non-empty, or this throws
        // ArrayIndexOutOfBoundsException.
        PurchaseManager.purchase(PurchaseManager.adFreeProducts[0], new SoundToggleListener(this.popup));
    }
    public ShowAdRunnable(SettingsButtonRow settingsButtonRow) {
        this.popup = settingsButtonRow;
    }
}
