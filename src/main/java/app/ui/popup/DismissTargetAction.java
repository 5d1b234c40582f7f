/*
 * Runnable that asks the shared PopupManager to dismiss the single store popup it was built with.
 */
package app.ui.popup;

public final class DismissTargetAction
implements Runnable {
    public final StorePopup target;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.target);
    }

    public DismissTargetAction(StorePopup storePopup) {
        this.target = storePopup;
    }
}
