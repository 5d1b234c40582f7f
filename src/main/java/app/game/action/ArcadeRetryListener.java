/*
 * Overlay callback that frees the busy id it is given, puts the arcade screen back in phase 0 and
 * opens a tutorial step.
 */
package app.game.action;

import game.hud.anim.BoardOverlay;
import game.state.GameStateHolder;
import app.level.loader.LevelLoader;

import com.zentafen.three.game.screens.ArcadeGamePlayScreen;

public final class ArcadeRetryListener implements BoardOverlay.SlotCallback {
    public final ArcadeGamePlayScreen screen;

    public ArcadeRetryListener(ArcadeGamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(int checkpoint) {
        screen.releaseBusyId(checkpoint);
        screen.phase = 0;

        // Example: with goalValue 30 and 10 moves left, the step passed is 30 - 10 + 1 = 21.
        screen.showTutorial(LevelLoader.instance.goalValue - GameStateHolder.movesLeft + 1);
    }
}
