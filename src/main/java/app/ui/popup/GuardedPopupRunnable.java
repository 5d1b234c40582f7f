/*
 * Releases the popup's busy id through LevelActionRunnable only when a gameplay screen instance
 * exists and the id is nonzero, so a popup shown without that screen skips the release.
 */
package app.ui.popup;

import com.zentafen.three.game.screens.GamePlayScreen;

public final class GuardedPopupRunnable implements Runnable {

    public final BasePopup popup;


    public GuardedPopupRunnable(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        BasePopup popup = this.popup;
        boolean runned = (GamePlayScreen.instance != null) && popup.busyId != 0;
        LevelActionRunnable levelActionRunnable = new LevelActionRunnable(popup);
        if (runned) {
            levelActionRunnable.run();
        }
    }

}
