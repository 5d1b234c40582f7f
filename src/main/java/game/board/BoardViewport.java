package game.board;

import c.c.a.p.a.j;
import c.c.a.r.h;
import c.c.a.t.n;
import c.c.a.v.g;
import c.c.a.v.y;
import app.game.Dimensions;
import com.puzzle.app.game.render.RenderState;

public class BoardViewport extends c.c.a.v.k0.b {

    public y fitMode;

    public BoardViewport() {
        j size = (j) c.a.a.e.a.a.b_3;
        int height = size.c_4;
        int width = size.b_3;
        float cellSize = Dimensions.cellSize;

        // Tall screens keep a 480 wide world, wider ones keep an 800 high world
        if ((height / (float) width) >= 1.6666666f) {
            g alphaStack = RenderState.alphaStack;
            b = 480f;
            this.c_4 = (height / (float) width) * 480f;
            fitMode = y.fillX;
            int dummyWidth = ((j) c.a.a.e.a.a.b_3).b_3;
        } else {
            g alphaStack = RenderState.alphaStack;
            b = (width / (float) height) * 800f;
            this.c_4 = 800f;
            fitMode = y.fillY;
            int dummyHeight = ((j) c.a.a.e.a.a.b_3).c_4;
        }

        a_5 = new h();
    }

    @Override
    public void c(int screenWidth, int screenHeight, boolean centerCamera) {
        fitMode.a(b, c_4, screenWidth, screenHeight);
        n scaled = y.i;
        int viewportWidth = Math.round(scaled.a_5);
        int viewportHeight = Math.round(scaled.b);
        int screenX = (screenWidth - viewportWidth) / 2;
        int screenY = (screenHeight - viewportHeight) / 2;
        d = screenX;
        e = screenY;
        f = viewportWidth;
        g = viewportHeight;
        a(centerCamera);
    }

}
