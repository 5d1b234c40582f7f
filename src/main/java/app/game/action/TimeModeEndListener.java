/*
 * Overlay callback that ends one timed round. It frees the busy id, returns the screen to phase 0
 * and resets scoring. In non-arcade sessions it also advances the session's round. Finally it
 * reshuffles the board for the next round.
 */
package app.game.action;

import app.game.GameContext;
import game.hud.anim.BoardOverlay;
import game.state.GameSession;
import game.scoring.ScoringManager;

import com.zentafen.three.game.screens.TimeGamePlayScreen;

public final class TimeModeEndListener implements BoardOverlay.SlotCallback {
    public final TimeGamePlayScreen screen;

    public TimeModeEndListener(TimeGamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(int checkpoint) {
        screen.releaseBusyId(checkpoint);
        screen.phase = 0;
        ScoringManager.resetScoring();
        GameSession session = GameContext.gameSession;
        if (!session.isArcade()) {
            session.currentState.nextRound();
        }
        screen.board.shuffleBoard();
    }
}
