/*
 * Actor that draws wall textures on the borders between cells of an 8 by 8 grid and answers
 * whether two neighbouring cells have no wall between them. The two boolean arrays are the shared
 * state: draw reads them each frame, and isAdjacentOpen reads them on demand.
 */
package game.walls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.gem.actor.GemUtil;
import app.board.tile.Board;

public class WallOverlay extends Actor {
    public final boolean[][] verticalWalls;
    public final boolean[][] horizontalWalls;

    public WallOverlay() {
        // verticalWalls[x][y] is the border between columns x and x+1 on row y, giving 7 borders
        // by 8 rows.
        verticalWalls = new boolean[7][8];
        // horizontalWalls[x][y] is the border between rows y and y+1 in column x.
        horizontalWalls = new boolean[8][7];
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = Color.WHITE;
        batch.setColor(color);

        int x;
        int y;
        for (x = 0; x < verticalWalls.length; ++x) {
            for (y = 0; y < verticalWalls[x].length; ++y) {
                if (verticalWalls[x][y]) {
                    // Placed at the start of column x+1, shifted 2 units left and down.
                    batch.draw(GemUtil.verticalWallTexture, Board.columnX(x + 1) - 2f, Board.rowY(y) - 2f);
                }
            }
        }

        for (y = 0; y < 7; ++y) {
            x = 8;

            while (--x >= 0) {
                if (horizontalWalls[x][y]) {
                    float wallX = Board.columnX(x) - 2f;
                    float wallY = Board.rowY(y + 1) - 2f;
                    batch.draw(GemUtil.horizontalWallTexture, wallX, wallY);
                }
            }
        }
    }

    // True when the two cells are neighbours with no wall between them
    public boolean isAdjacentOpen(int fromX, int fromY, int toX, int toY) {
        if (Math.abs(fromX - toX) + Math.abs(fromY - toY) == 1) {
            if (fromX != toX) {
                // Example: (2,3) to (3,3) reads verticalWalls[2][3], and XOR with true negates it.
                // Both cells must lie inside the grid.
                return verticalWalls[Math.min(fromX, toX)][fromY] ^ true;
            } else {
                return horizontalWalls[fromX][Math.min(fromY, toY)] ^ true;
            }
        } else {
            return false;
        }
    }
}
