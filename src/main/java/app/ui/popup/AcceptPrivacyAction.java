/*
 * Accepting the privacy popup stores a fixed user age in the game state, then closes the popup
 * through the popup manager.
 */
package app.ui.popup;

import app.game.GameContext;

public final class AcceptPrivacyAction
implements Runnable {
    public final PrivacyPopup popup;

    @Override
    public final void run() {
        GameContext.currentState().setUserAge(13);
        PopupManager.getInstance().dismiss(this.popup);
    }

    public AcceptPrivacyAction(PrivacyPopup privacyPopup) {
        this.popup = privacyPopup;
    }
}
