/*
 * Deferred action that, when run, opens the pause popup on the screen given at construction.
 */
package app.game.action;

import com.zentafen.three.game.screens.GamePlayScreen;

public final class RefreshHudRunnable implements Runnable {
    public final GamePlayScreen screen;

    public RefreshHudRunnable(GamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.showPausePopup();
    }
}
