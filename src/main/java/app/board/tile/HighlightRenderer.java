package app.board.tile;

import app.ingame.hud.GameBoard;
import app.effects.ActorRenderer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a half-transparent overlay for each selectable cell whose link state is enabled and has a
 * region.
 */
public class HighlightRenderer extends Actor {

    public final GameBoard game;

    public HighlightRenderer(GameBoard game) {
        this.game = game;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {

                if(game.canSelect(column,row)) {
                    Tile.LinkState state = game.getTile(column, row).link;

                    // Cells whose link is disabled or has no texture region draw nothing.
                    if (!state.enabled || state.region == null) {
                        continue;
                    }

                    // Each overlay is drawn between releaseAlpha and popAlpha, so the pairing
                    // stays balanced on every drawn cell.
                    ActorRenderer.releaseAlpha(batch);
                    // This cast needs the stage to draw with a SpriteBatch; any other Batch throws
                    // ClassCastException.
                    SpriteBatch spriteBatch = (SpriteBatch) batch;
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.5f);
                    // The origin of 0.5, 0.5 is in local units, so rotation pivots half a unit
                    // from the region's lower-left corner.
                    spriteBatch.draw(
                            state.region, state.x, state.y, 0.5f, 0.5f,
                            state.width, state.height, 1.0f, 1.0f, state.rotation
                    );

                    ActorRenderer.popAlpha(spriteBatch);
                }
            }
        }


    }
}
