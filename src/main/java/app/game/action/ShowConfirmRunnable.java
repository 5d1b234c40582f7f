/*
 * Runnable that buys the first ad-free product and passes the result to a ConfirmCallback, which
 * removes the popup on success.
 */
package app.game.action;

import app.game.PurchaseManager;
import app.game.hud.panel.UiIcon;

public final class ShowConfirmRunnable implements Runnable {
    public final UiIcon popup;

    public ShowConfirmRunnable(UiIcon popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        PurchaseManager.purchase(PurchaseManager.adFreeProducts[0], new ConfirmCallback(popup));
    }
}
