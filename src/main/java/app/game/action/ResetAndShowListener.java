/*
 * Overlay callback for a lost level: sets the screen to phase 11, ends the game session, then
 * shows the level-failed view.
 */
package app.game.action;

import app.game.GameContext;
import game.hud.anim.BoardOverlay;

import com.zentafen.three.game.screens.GamePlayScreen;

public final class ResetAndShowListener implements BoardOverlay.SlotCallback {
    public final GamePlayScreen screen;

    public ResetAndShowListener(GamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(int checkpoint) {
        screen.phase = 11;
        GameContext.gameSession.endGame();
        screen.showLevelFailed();
    }
}
