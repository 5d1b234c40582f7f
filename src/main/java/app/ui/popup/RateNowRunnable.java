/*
 * Handles the rate-us popup's accept choice: it dismisses the popup, asks the libGDX Net module to
 * open the app's store page, then runs the popup's onDone callback.
 */
package app.ui.popup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

public final class RateNowRunnable implements Runnable {

    public final RateUsPopup rateUsPopup;

    public RateNowRunnable(RateUsPopup rateUsPopup) {
        this.rateUsPopup = rateUsPopup;
    }

    @Override
    public final void run() {
        RateUsPopup popup = this.rateUsPopup;
        PopupManager.getInstance().dismiss(popup);
        Net net = Gdx.net;
        String url = "https://play.google.com/store/apps/details?id=com.example.puzzle";
        // The boolean result of openURI is ignored, so onDone runs whether or not the page opened.
        net.openURI(url);
        popup.onDone.run();
    }

}
