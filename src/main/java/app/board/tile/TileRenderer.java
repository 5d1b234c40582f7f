package app.board.tile;

import app.effects.ActorRenderer;

public class TileRenderer extends c.c.a.u.a.b {

    public final Board board;

    public TileRenderer(Board board) {
        this.board = board;
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        ActorRenderer.releaseAlpha(batch);

        c.c.a.r.q.m spriteBatch = (c.c.a.r.q.m) batch;
        spriteBatch.w(1.0f, 1.0f, 1.0f, 1.0f);



        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {

                if(board.tileAt(column,row).piece != null) {

                    if(board.tileAt(column,row).piece.falling){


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



        ActorRenderer.popAlpha(spriteBatch);
    }

}
