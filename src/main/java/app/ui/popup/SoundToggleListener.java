/*
 * Purchase callback tied to one settings row: when the first ad-free product is reported as
 * restored, it runs a RemoveActorRunnable on that row. Any other result leaves the row in place,
 * and the callback always returns true.
 */
package app.ui.popup;

import app.game.PurchaseManager;
import app.ui.popup.component.SettingsButtonRow;
import app.billing.PurchaseListener;

public final class SoundToggleListener implements PurchaseListener {

    public final SettingsButtonRow toggle;

    public SoundToggleListener(SettingsButtonRow toggle) {
        this.toggle = toggle;
    }

    @Override
    public final boolean onPurchaseResult(String sku, boolean restored) {
        SettingsButtonRow row = this.toggle;
        // restored is tested first, so sku is only dereferenced when restored is true.
        boolean removed = restored && sku.equals(PurchaseManager.adFreeProducts[0]);
        Runnable removeActorRunnable = new RemoveActorRunnable(row);
        if (removed) {
            removeActorRunnable.run();
        }
        return true;
    }

}
