package app.game.action;

import app.ui.levels.LevelMap;

import com.zentafen.three.game.screens.SelectScreen;

public final class DecreaseScrollRunnable implements Runnable {
    public final SelectScreen screen;

    public DecreaseScrollRunnable(SelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        LevelMap g = screen.levelGrid;
        g.firstLevel -= 16;
        g.reset();
        screen.updateArrows();
    }
}
