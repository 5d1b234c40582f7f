package game.board;

import c.c.a.u.a.h;
import app.game.Dimensions;
import app.game.GameContext;

public class BoardStage extends h {
    public BoardStage() {
        super(new BoardViewport(), GameContext.instance.assetManager);
        layoutBoard();
    }

    public BoardStage(c.c.a.r.q.b batch) {
        super(new BoardViewport(), batch);
        layoutBoard();
    }

    @Override
    public c.c.a.v.k0.b A() {
        return (BoardViewport) a_5;
    }

    public float getBoardX() {
        return c_4.getX();
    }

    public float getBoardY() {
        return c_4.getY();
    }

    public void layoutBoard() {
        c.c.a.u.a.b root = c_4;
        float cellSize = Dimensions.cellSize;
        root.setSize(480f, 800f);
        c_4.setX((((BoardViewport) a_5).b - 480f) / 2f);
        c_4.setY((((BoardViewport) a_5).c_4 - 800f) / 2f);
    }


}
