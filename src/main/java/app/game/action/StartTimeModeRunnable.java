/*
 * Switches the game into time mode with arcade mode off, then shows a new time-mode gameplay
 * screen and starts its level.
 */
package app.game.action;

import app.game.GameContext;
import app.match.board.ModeType;

import com.zentafen.three.game.screens.GamePlayScreen;
import com.zentafen.three.game.screens.NewTimeGamePlayScreen;

public final class StartTimeModeRunnable implements Runnable {
    public static final StartTimeModeRunnable INSTANCE = new StartTimeModeRunnable();

    @Override
    public final void run() {
        // Both state changes are made before the screen is created, set and started.
        GameContext.instance.getGameState().setArcadeMode(false);
        GameContext.gameSession.setMode(ModeType.Time);
        GamePlayScreen screen = new NewTimeGamePlayScreen();
        GameContext.instance.setScreen(screen);
        // The level is started only after the screen has been made current on the context.
        screen.startLevel();
    }
}
