/*
 * Runnable that starts a level in a given world. It stores the world and level index in the
 * current game state, loads the level and refreshes the mode index. It then shows a new arcade
 * gameplay screen and starts the level.
 */
package app.ui.levels;

import game.state.GameStateHolder;
import app.level.loader.LevelLoader;
import app.game.GameContext;

import com.zentafen.three.game.screen.world.logic.WorldInfo;
import com.zentafen.three.game.screens.ArcadeGamePlayScreen;
import com.zentafen.three.game.screens.NewArcadeGamePlayScreen;

public final class WorldLevelStartAction
implements Runnable {
    public final WorldInfo world;
    public final int levelIndex;

    @Override
    public final void run() {
        WorldInfo worldInfo = this.world;
        int levelIndex = this.levelIndex;
        // Follows the same steps as LevelStartAction, but the world is passed in directly instead
        // of being read from a level map.
        GameContext.currentState().currentWorld = worldInfo;
        GameContext.currentState().setCurrentLevel(levelIndex);
        LevelLoader.loadLevel(worldInfo.name, levelIndex);
        GameStateHolder.updateModeIndex();
        ArcadeGamePlayScreen arcadeGamePlayScreen = new NewArcadeGamePlayScreen();
        GameContext.instance.setScreen(arcadeGamePlayScreen);
        arcadeGamePlayScreen.startLevel();
    }

    public WorldLevelStartAction(WorldInfo worldInfo, int levelIndex) {
        this.world = worldInfo;
        this.levelIndex = levelIndex;
    }
}
