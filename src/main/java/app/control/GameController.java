package app.control;

import app.game.GameContext;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.Batch;

public class GameController {
    public final Batch a;
    public final Game b;

    public GameController(GameContext game, Batch batch) {
        this.b = game;
        this.a = batch;
    }
}
