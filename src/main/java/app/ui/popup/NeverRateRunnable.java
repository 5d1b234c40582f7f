/*
 * Handles the rate-us popup's opt-out choice: it dismisses the popup, stores request.enabled as
 * false in the game state's preferences, then runs onDone.
 */
package app.ui.popup;

import app.game.GameContext;
import com.badlogic.gdx.Preferences;

public final class NeverRateRunnable implements Runnable {

    public final RateUsPopup rateUsPopup;

    public NeverRateRunnable(RateUsPopup rateUsPopup) {
        this.rateUsPopup = rateUsPopup;
    }

    @Override
    public final void run() {
        RateUsPopup popup = this.rateUsPopup;
        PopupManager.getInstance().dismiss(popup);

        Preferences prefsHolder = GameContext.instance.getGameState().prefs;
        prefsHolder.putBoolean("request.enabled", false);
        // Flushing writes the change to storage at once, so the opt-out lasts across restarts.
        prefsHolder.flush();

        popup.onDone.run();
    }

}
