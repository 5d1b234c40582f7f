/*
 * Scrolls the level-select grid forward by 16 levels by raising the map's first level, rebuilding
 * it with reset, then refreshing the scroll arrows.
 */
package app.game.action;

import app.ui.levels.LevelMap;

import com.zentafen.three.game.screens.SelectScreen;

public final class IncreaseScrollRunnable implements Runnable {
    public final SelectScreen screen;

    public IncreaseScrollRunnable(SelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        LevelMap levelMap = screen.levelGrid;
        levelMap.firstLevel += 16;
        levelMap.reset();
        screen.updateArrows();
    }
}
