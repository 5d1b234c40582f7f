package app.ingame.hud;

import app.game.GameContext;
import app.effects.ActorRenderer;
import com.zentafen.puzzle.app.ingame.board.Board;
import game.state.GameStateHolder;
import app.nativead.adapter.views.a;
import c.c.a.p.a.j;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.t.g;

public class FallPositionWidget extends c.c.a.u.a.b {

    public o fallRegion;
    public final Board board;
    public float elapsed;

    public FallPositionWidget(final Board board) {
        this.board = board;
        this.fallRegion = GameContext.getAtlasRegion("in_game", "fall_position");

    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        if (GameContext.statsTracker.isLevelStarted()) {
            final int verticalObstacles = a.V(GameStateHolder.counters, 14, 0).intValue();
            final int maxFallObstacles = a.V(GameStateHolder.counters, 15, 0).intValue();
            final int totalFallObstacles = verticalObstacles + maxFallObstacles;
            if (totalFallObstacles > 0) {
                this.elapsed += ((j) a.b_3).b();

                if (this.elapsed > 1.5f) {
                    this.elapsed %= 1.5f;
                }
                final float offset = g.o(this.elapsed / 1.5f * 360.0f) * 2.0f;

                ActorRenderer.pushAlpha(batch);
                ((m) batch).w(1.0f, 1.0f, 1.0f, 1.0f);

                // Mark the first flagged tile of each column.
                for (int c = 0; c < 8; ++c) {
                    for (int r = 0; r < 8; ++r) {
                        if (board.tileAt(c, r).flags) {
                            float px = Board.columnCenter(c);
                            float py = Board.rowY(r) + -13.0f + offset;
                            ActorRenderer.drawRegion((m) batch, this.fallRegion, px, py, 0.0f);
                            break;
                        }
                    }
                }
                ActorRenderer.popAlpha((m) batch);
            }
        }
    }
}
