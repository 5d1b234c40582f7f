/*
 * Shared runnable that asks the gameplay screen to show a hint, then records a "Hint" Firebase
 * event with no parameters.
 */
package app.game.hud.panel;

import app.game.GameContext;

import com.zentafen.three.game.screens.GamePlayScreen;

public final class HintAction implements Runnable {
    public static final HintAction INSTANCE = new HintAction();

    @Override
    public final void run() {
        GamePlayScreen.instance.showHint();
        GameContext.instance.trackFirebaseEvent("Hint", null);
    }
}
