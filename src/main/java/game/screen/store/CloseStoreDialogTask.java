/*
 * A Runnable that dismisses the store dialog it was built with through the shared popup manager;
 * StoreDialog uses it as its close-button action.
 */
package game.screen.store;

import app.ui.popup.PopupManager;

public final class CloseStoreDialogTask implements Runnable {
    public final StoreDialog dialog;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.dialog);
    }

    public CloseStoreDialogTask(StoreDialog storeDialog) {
        this.dialog = storeDialog;
    }
}
