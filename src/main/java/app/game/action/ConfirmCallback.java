/*
 * Purchase listener that removes its popup only after a successful purchase of the first ad-free
 * product, reporting the result as handled in every case.
 */
package app.game.action;

import app.billing.PurchaseListener;
import app.game.PurchaseManager;
import app.game.hud.panel.UiIcon;

public final class ConfirmCallback implements PurchaseListener {
    public final UiIcon popup;

    public ConfirmCallback(UiIcon popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onPurchaseResult(final String sku, boolean success) {
        // Because of the short-circuit, the sku is compared only on success, and a null sku
        // reaching that comparison would throw.
        boolean remove = success && sku.equals(PurchaseManager.adFreeProducts[0]);
        Runnable preview=new DismissPopupRunnable(popup);
        if (remove) {
            preview.run();
        }
        // True is returned whether or not the popup was removed.
        return true;
    }
}
