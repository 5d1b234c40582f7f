/*
 * An actor that, on each draw, walks the fixed 8 by 8 board column by column and lets each
 * qualifying tile draw its own state into the sprite batch.
 */
package app.board.tile;

import app.effects.ActorRenderer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the state of every tile whose visible piece has reached
 * or sunk below the tile's top edge.
 */
public class BoardGridActor extends Actor {
    public final Board board;

    public BoardGridActor(Board board) {
        this.board = board;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        ActorRenderer.releaseAlpha(batch);
        SpriteBatch spriteBatch = (SpriteBatch) batch;
        // The tint is reset to opaque white; parentAlpha is passed on to drawState rather than
        // applied as a tint.
        spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        int column = 0;

        while (column < 8) {
            int row = 0;

            while (row < 8) {
                // Tiles without a piece are skipped, and a piece still above its tile's top, such
                // as one falling in, does not get its tile's state drawn yet.
                if (board.tileAt(column, row).piece != null) {

                	 if (board.tileAt(column, row).piece.isVisible()
                             && board.tileAt(column, row).piece.getY() <= board.tileAt(column, row).getTop()) {
                         board.tileAt(column, row).drawState(spriteBatch, parentAlpha);
                     }
                }
                ++row;
            }

            ++column;
        }

        ActorRenderer.popAlpha(spriteBatch);
    }
}
