package app.ingame.hud;

import app.game.GameContext;
import app.effects.ActorRenderer;
import app.nativead.adapter.views.a;
import c.c.a.p.a.j;
import c.c.a.r.q.o;
import c.c.a.t.g;

public class SelectorWidget extends c.c.a.u.a.b {

    public int row;
    public int column;
    public final GameBoard board;
    public o selectorRegion;
    public float elapsed;

    public SelectorWidget(final GameBoard board) {
        this.elapsed = 0.0f;
        this.board = board;
        this.selectorRegion = GameContext.getTexture("in_game").d("selector");
        this.reset();
    }

    @Override
    public void act(float dt) {
        super.act(dt);

        if (row != -1 && board.canSelect(row, column) && !GameBoard.isSelectable(board.getTile(row, column))) {
            reset();
        }
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        this.elapsed += ((j) a.b_3).b();
        float offset = 30.0f - g.o(this.elapsed / 0.6f * 360.0f) * 1.5f;
        float ox = this.getX();
        float oy = this.getY();

        ActorRenderer.drawRegion(batch, this.selectorRegion, ox - offset, oy + offset, 0.0f);
        ActorRenderer.drawRegion(batch, this.selectorRegion, ox - offset, oy - offset, 90.0f);
        ActorRenderer.drawRegion(batch, this.selectorRegion, ox + offset, oy - offset, 180.0f);
        ActorRenderer.drawRegion(batch, this.selectorRegion, ox + offset, oy + offset, 270.0f);
    }

    public void reset() {
        this.row = -1;
        this.column = -1;
        this.setVisible(false);
    }
}
