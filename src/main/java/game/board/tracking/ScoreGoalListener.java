/*
 * Sets goalsMet on any tick once the shared score reaches the loaded level's bonusValue; nothing
 * here clears it again.
 */
package game.board.tracking;

import app.level.loader.LevelLoader;
import app.ingame.hud.GameBoard;
import game.state.GameStateHolder;

public class ScoreGoalListener extends EmptyListener {
    @Override
    public void onTick(float delta) {
        if (GameStateHolder.score >= LevelLoader.instance.bonusValue) {
            GameStateHolder.goalsMet = true;
        }
    }

    @Override
    public void onBoardSet(GameBoard board) {
    }
}
