/*
 * Shared runnable that opens the pause popup on the gameplay screen.
 */
package app.game.hud.panel;

import com.zentafen.three.game.screens.GamePlayScreen;

public final class PauseAction implements Runnable {
    public static final PauseAction INSTANCE = new PauseAction();

    @Override
    public final void run() {
        GamePlayScreen.instance.showPausePopup();
    }
}
