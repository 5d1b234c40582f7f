/*
 * Returns the popup's busy id to the gameplay screen; the caller must first make sure that screen
 * instance is non-null.
 */
package app.ui.popup;

import com.zentafen.three.game.screens.GamePlayScreen;

public final class LevelActionRunnable implements Runnable {

    public final BasePopup popup;

    public LevelActionRunnable(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        GamePlayScreen.instance.releaseBusyId(popup.busyId);
    }

}
