/*
 * Runnable that removes the popup it was built with; ConfirmCallback runs it after a successful
 * purchase.
 */
package app.game.action;

import app.game.hud.panel.UiIcon;

public final class DismissPopupRunnable implements Runnable {
    public final UiIcon popup;

    public DismissPopupRunnable(UiIcon popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.remove();
    }
}
