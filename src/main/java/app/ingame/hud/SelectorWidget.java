/*
 * Marks a board cell with four rotated corner pieces that pulse in and out; row and column hold
 * the selected cell, and -1 means no cell is selected and the widget is hidden.
 */
package app.ingame.hud;

import app.game.GameContext;
import app.effects.ActorRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SelectorWidget extends Actor {

    public int row;
    public int column;
    public final GameBoard board;
    public TextureRegion selectorRegion;
    public float elapsed;

    public SelectorWidget(final GameBoard board) {
        this.elapsed = 0.0f;
        this.board = board;
        this.selectorRegion = GameContext.getAtlas("in_game").findRegion("selector");
        // Starts hidden with no selected cell.
        this.reset();
    }

    @Override
    public void act(float dt) {
        super.act(dt);

        // Checked only while a cell is selected; the selection is dropped when canSelect holds for
        // that cell and hasReadyPiece is false for its tile.
        if (row != -1 && board.canSelect(column, row) && !GameBoard.hasReadyPiece(board.getTile(column, row))) {
            reset();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        this.elapsed += ((AndroidGraphics) Gdx.graphics).getDeltaTime();
        // The corners sit 30 px from the centre with a 1.5 px swing every 0.6 s, so they stay
        // between 28.5 and 31.5 px out.
        float offset = 30.0f - MathUtils.sinDeg(this.elapsed / 0.6f * 360.0f) * 1.5f;
        float ox = this.getX();
        float oy = this.getY();

        ActorRenderer.drawCentered(batch, this.selectorRegion, ox - offset, oy + offset, 0.0f);
        ActorRenderer.drawCentered(batch, this.selectorRegion, ox - offset, oy - offset, 90.0f);
        ActorRenderer.drawCentered(batch, this.selectorRegion, ox + offset, oy - offset, 180.0f);
        ActorRenderer.drawCentered(batch, this.selectorRegion, ox + offset, oy + offset, 270.0f);
    }

    public void reset() {
        this.row = -1;
        this.column = -1;
        this.setVisible(false);
    }
}
