/*
 * Starts arcade mode from a menu. It marks the game state as arcade, asks for ads to be configured
 * and may show an interstitial. Then, if World 1 has no wins, it goes straight into World 1 level
 * 1; otherwise it opens world selection.
 */
package app.game.action;

import app.game.GameContext;
import app.game.boot.GameHelper;
import game.state.GameStateHolder;
import app.level.loader.LevelLoader;
import app.match.board.ModeType;

import com.zentafen.three.game.screen.world.logic.WorldInfo;
import com.zentafen.three.game.screens.GamePlayScreen;
import com.zentafen.three.game.screens.WorldSelectScreen;

public final class StartArcadeRunnable implements Runnable {
    public static final StartArcadeRunnable INSTANCE = new StartArcadeRunnable();

    @Override
    public final void run() {
        GameContext.instance.getGameState().setArcadeMode(true);
        GameContext.dispatchAction("lazy.configure.ads");
        long firstLogTime = GameContext.currentState().prefs.getLong("first.time.log", 0L);
        // With show.int.start unset, this default is far above first.time.log, which defaults to
        // 0, so the check fails and no interstitial shows.
        long interstitialStart=GameContext.currentState().prefs.getLong("show.int.start",99999999999999999l);
        if (firstLogTime >= interstitialStart) {
            GameContext.dispatchAction("show.interstitial");
        }
        if (GameContext.instance.getGameState().getWinLevelCount("World 1") == 0) {
            // World and level are stored, level data is loaded and the mode index is updated
            // before the arcade screen is built; startLevel runs only after setScreen.
            WorldInfo world = GameContext.instance.gameInfo.worlds.get(0);
            GameContext.instance.getGameState().currentWorld = world;
            GameContext.instance.getGameState().setCurrentLevel(1);
            LevelLoader.loadLevel(world.name, 1);
            GameStateHolder.updateModeIndex();
            GamePlayScreen screen = GameHelper.createGameScreen(ModeType.Arcade);
            GameContext.instance.setScreen(screen);
            screen.startLevel();
        } else {
            GameContext.instance.showScreen(WorldSelectScreen.class);
        }
    }
}
