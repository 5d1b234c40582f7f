/*
 * Runnable that starts one level of a level map. It records the map's world and the level index in
 * the current game state and loads that level by world name and index. It then opens a new arcade
 * gameplay screen and starts play on it.
 */
package app.ui.levels;

import game.state.GameStateHolder;
import app.level.loader.LevelLoader;
import app.game.GameContext;

import com.zentafen.three.game.screens.ArcadeGamePlayScreen;
import com.zentafen.three.game.screens.NewArcadeGamePlayScreen;

public final class LevelStartAction
implements Runnable {
    public final int levelIndex;
    public final LevelMap levelMap;

    @Override
    public final void run() {
        LevelMap levelMap = this.levelMap;
        int levelIndex = this.levelIndex;
        GameContext.currentState().currentWorld = levelMap.world;
        GameContext.currentState().setCurrentLevel(levelIndex);
        LevelLoader.loadLevel(levelMap.world.name, levelIndex);
        GameStateHolder.updateModeIndex();
        ArcadeGamePlayScreen arcadeGamePlayScreen = new NewArcadeGamePlayScreen();
        // The screen becomes active before startLevel is called on it.
        GameContext.instance.setScreen(arcadeGamePlayScreen);
        arcadeGamePlayScreen.startLevel();
    }

    public LevelStartAction(LevelMap levelMap, int levelIndex) {
        this.levelMap = levelMap;
        this.levelIndex = levelIndex;
    }
}
