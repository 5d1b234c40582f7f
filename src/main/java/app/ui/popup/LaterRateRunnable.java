/*
 * Handles the rate-us popup's postpone choice: it dismisses the popup through the PopupManager
 * singleton, then runs the popup's onDone callback.
 */
package app.ui.popup;

public final class LaterRateRunnable implements Runnable {

    public final RateUsPopup rateUsPopup;

    public LaterRateRunnable(RateUsPopup rateUsPopup) {
        this.rateUsPopup = rateUsPopup;
    }

    @Override
    public final void run() {
        RateUsPopup popup = this.rateUsPopup;
        PopupManager.getInstance().dismiss(popup);
        popup.onDone.run();
    }

}
