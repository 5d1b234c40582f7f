package app.ui.popup;

import app.game.GameContext;

public final class ClosePopupAction
implements Runnable {
    public final PrivacyPopup popup;

    @Override
    public final void run() {
        PrivacyPopup privacyPopup = this.popup;
        GameContext.currentState().setUserAge(13);
        PopupManager.getInstance().dismiss(privacyPopup);
    }

    public ClosePopupAction(PrivacyPopup privacyPopup) {
        this.popup = privacyPopup;
    }
}
