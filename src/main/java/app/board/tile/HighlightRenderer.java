package app.board.tile;

import app.ingame.hud.GameBoard;
import app.effects.ActorRenderer;

public class HighlightRenderer extends c.c.a.u.a.b {

    public final GameBoard game;

    public HighlightRenderer(GameBoard game) {
        this.game = game;
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {

                if(game.canSelect(column,row)) {
                    Tile.LinkState state = game.getTile(column, row).link;

                    if (!state.enabled || state.region == null) {
                        continue;
                    }

                    ActorRenderer.releaseAlpha(batch);
                    c.c.a.r.q.m spriteBatch = (c.c.a.r.q.m) batch;
                    spriteBatch.w(1.0f, 1.0f, 1.0f, 0.5f);
                    spriteBatch.o(
                            state.region, state.x, state.y, 0.5f, 0.5f,
                            state.width, state.height, 1.0f, 1.0f, state.rotation
                    );

                    ActorRenderer.popAlpha(spriteBatch);
                }
            }
        }


    }
}
