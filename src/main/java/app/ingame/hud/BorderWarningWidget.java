package app.ingame.hud;

import app.game.GameContext;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Adds nothing visible to the stage, because draw is empty and no region is kept.
 */
public class BorderWarningWidget extends Actor {

    public BorderWarningWidget() {
        // The regions are looked up but not kept or drawn.
        GameContext.getAtlas("in_game_ui").findRegion("border_warning_above");
        GameContext.getAtlas("in_game_ui").findRegion("border_warning_below");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
    }
}
