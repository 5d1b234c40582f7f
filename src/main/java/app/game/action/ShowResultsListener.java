/*
 * Overlay callback that frees the busy id it receives, moves the screen to phase 11 and shows the
 * level-failed view, without ending the game session.
 */
package app.game.action;

import game.hud.anim.BoardOverlay;

import com.zentafen.three.game.screens.GamePlayScreen;

public final class ShowResultsListener implements BoardOverlay.SlotCallback {
    public final GamePlayScreen screen;

    public ShowResultsListener(GamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(int checkpoint) {
        screen.releaseBusyId(checkpoint);
        screen.phase = 11;
        screen.showLevelFailed();
    }
}
