package app.board.tile;

import app.effects.ActorRenderer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the state of all 64 board tiles in one pass with an opaque white tint. A tile holding a
 * falling piece is skipped once the piece has dropped to or below that tile's top.
 */
public class TileRenderer extends Actor {

    public final Board board;

    public TileRenderer(Board board) {
        this.board = board;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        ActorRenderer.releaseAlpha(batch);

        SpriteBatch spriteBatch = (SpriteBatch) batch;
        // A white, fully opaque tint leaves texture colors unchanged for the tiles drawn below.
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);



        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {

                if(board.tileAt(column,row).piece != null) {

                    if(board.tileAt(column,row).piece.falling){


                        // A falling piece's tile is drawn only while the piece's Y is above the
                        // tile top, so at 60 against a top of 60 it is skipped.
                        if(board.tileAt(column,row).piece.getY() > board.tileAt(column,row).getTop() ) {
                            board.tileAt(column, row).drawState(spriteBatch, parentAlpha);
                        }
                    }else {
                        board.tileAt(column, row).drawState(spriteBatch, parentAlpha);


                    }
                }else {
                    board.tileAt(column, row).drawState(spriteBatch, parentAlpha);

                }
            }
        }



        // Restores the alpha state released at the start of this method.
        ActorRenderer.popAlpha(spriteBatch);
    }

}
