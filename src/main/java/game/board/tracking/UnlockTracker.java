package game.board.tracking;

import app.level.loader.LevelLoader;
import app.ingame.hud.GameBoard;
import game.state.GameStateHolder;

public class UnlockTracker extends EmptyListener {
    @Override
    public void onTick(float delta) {
        if (GameStateHolder.lives >= LevelLoader.instance.bonusValue) {
            GameStateHolder.hintsEnabled = true;
        }
    }

    @Override
    public void onBoardSet(GameBoard board) {
    }
}
