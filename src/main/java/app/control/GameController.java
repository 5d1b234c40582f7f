/*
 * Holds the Game and Batch it is given; the constructor takes a GameContext and keeps it as its
 * Game.
 */
package app.control;

import app.game.GameContext;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.Batch;

public class GameController {
    public final Batch batch;
    public final Game game;

    public GameController(GameContext game, Batch batch) {
        this.game = game;
        this.batch = batch;
    }
}
