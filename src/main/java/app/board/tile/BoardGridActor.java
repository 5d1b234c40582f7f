package app.board.tile;

import app.game.Dimensions;
import app.effects.ActorRenderer;

/**
 * Draws the state of every tile whose visible piece has reached
 * or sunk below the tile's top edge.
 */
public class BoardGridActor extends c.c.a.u.a.b {
    public final Board board;

    public BoardGridActor(Board board) {
        this.board = board;
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        float w;
        float h;

        ActorRenderer.releaseAlpha(batch);
        c.c.a.r.q.m spriteBatch = (c.c.a.r.q.m) batch;
        spriteBatch.w(1.0F, 1.0F, 1.0F, 1.0F);
        int column = 0;

        while (column < 8) {
            w = Dimensions.cellSize;
            int row = 0;

            while (row < 8) {
            	h = Dimensions.cellSize;
                if (board.tileAt(column, row).piece != null) {

                	 if (board.tileAt(column, row).piece.visible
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
