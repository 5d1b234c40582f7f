/*
 * Scene2D stage whose root actor is a fixed 480 by 800 board centred inside the world of its own
 * BoardViewport. Both constructors call layoutBoard once the viewport exists, and getBoardX and
 * getBoardY report the resulting root offset.
 */
package game.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import app.game.GameContext;

public class BoardStage extends Stage {
    public BoardStage() {
        super(new BoardViewport(), GameContext.instance.batch);
        layoutBoard();
    }

    public BoardStage(Batch batch) {
        super(new BoardViewport(), batch);
        layoutBoard();
    }

    @Override
    public Viewport getViewport() {
        return (BoardViewport) super.getViewport();
    }

    public float getBoardX() {
        return getRoot().getX();
    }

    public float getBoardY() {
        return getRoot().getY();
    }

    public void layoutBoard() {
        Actor root = getRoot();
        root.setSize(480f, 800f);
        // Centring example: a 480 by 960 world puts the root at x 0, y 80.
        getRoot().setX((getViewport().getWorldWidth() - 480f) / 2f);
        getRoot().setY((getViewport().getWorldHeight() - 800f) / 2f);
    }


}
