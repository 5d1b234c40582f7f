/*
 * In arcade sessions, while any special goals under keys 14 or 15 remain, draws a marker that bobs
 * above one tile in each board column. The bob phase is kept in elapsed, which advances only on
 * frames where the marker is drawn.
 */
package app.ingame.hud;

import app.game.GameContext;
import app.effects.ActorRenderer;
import app.board.tile.Board;
import game.state.GameStateHolder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FallPositionWidget extends Actor {

    public TextureRegion fallRegion;
    public final Board board;
    public float elapsed;

    public FallPositionWidget(final Board board) {
        this.board = board;
        this.fallRegion = GameContext.getAtlasRegion("in_game", "fall_position");

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (GameContext.gameSession.isArcade()) {
            // A missing entry counts as zero, so the marker shows only while the sum of the two is
            // above zero.
            final int purpleStarsLeft = GameStateHolder.specialGoalsLeft.getOrDefault(14, 0).intValue();
            final int yellowStarsLeft = GameStateHolder.specialGoalsLeft.getOrDefault(15, 0).intValue();
            final int starsLeft = purpleStarsLeft + yellowStarsLeft;
            if (starsLeft > 0) {
                this.elapsed += ((AndroidGraphics) Gdx.graphics).getDeltaTime();

                if (this.elapsed > 1.5f) {
                    // Wrapping keeps the phase within one 1.5 s cycle; for example, 1.6 becomes
                    // 0.1.
                    this.elapsed %= 1.5f;
                }
                // Gives a vertical swing of ±2 px: at elapsed 0.375 the angle is 90° and the
                // offset is 2.
                final float offset = MathUtils.sinDeg(this.elapsed / 1.5f * 360.0f) * 2.0f;

                ActorRenderer.releaseAlpha(batch);
                ((SpriteBatch) batch).setColor(1.0f, 1.0f, 1.0f, 1.0f);

                // Mark the first flagged tile of each column.
                for (int c = 0; c < 8; ++c) {
                    // Rows are scanned from index 0, and the break stops at the first tile with
                    // selectable set, so each of the 8 columns gets at most one marker.
                    for (int r = 0; r < 8; ++r) {
                        if (board.tileAt(c, r).selectable) {
                            float px = Board.columnCenter(c);
                            float py = Board.rowY(r) + -13.0f + offset;
                            ActorRenderer.drawCentered((SpriteBatch) batch, this.fallRegion, px, py, 0.0f);
                            break;
                        }
                    }
                }
                ActorRenderer.popAlpha((SpriteBatch) batch);
            }
        }
    }
}
