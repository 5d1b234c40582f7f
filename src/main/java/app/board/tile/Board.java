/*
 * Builds an 8 by 8 grid of Tile actors inside a 480 by 480 group and offers static conversions
 * between cell indices and local coordinates. Each cell is 60 units, so column 3 starts at x 180
 * with its center at 210, and x 179.9 maps back to column 2.
 */
package app.board.tile;

import app.ingame.hud.GameBoard;

import com.badlogic.gdx.scenes.scene2d.Group;

public class Board extends Group {

    public static final float cellSize = 480.0f / 8;
    public static final float halfCell = cellSize / 2.0f;
    public final GameBoard game;
    public final Tile[][] tiles;

    public Board(GameBoard game) {
        this.game = game;

        setSize(480.0f, 480.0f);

        tiles = new Tile[8][8];

        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {
                Tile tile = new Tile(this, column, row);
                tiles[column][row] = tile;
                addActor(tile);
            }
        }
    }

    public static float columnCenter(int column) {
        return columnX(column) + halfCell;
    }

    public static float rowCenter(int row) {
        return rowY(row) + halfCell;
    }

    /**
     * Flooring sends negative coordinates to -1 rather than 0, so a point left of the board gives
     * an index that isPlayable rejects.
     */
    public static int toColumn(float x) {
        return (int) Math.floor(x / cellSize);
    }

    public static int toRow(float y) {
        return (int) Math.floor(y / cellSize);
    }

    public static float columnX(int column) {
        return column * cellSize;
    }

    public static float rowY(int row) {
        return row * cellSize;
    }

    public Tile tileAt(int column, int row) {
        return tiles[column][row];
    }

    public boolean isPlayable(int column, int row) {

        boolean usable = true;
        // Because of the short-circuit in the return, the tiles array is indexed only when this
        // range check passes, so out-of-range cells return false without an exception.
        if (!(column >= 0 && column < 8 && row >= 0 && row < 8)) {
            usable = false;
        }
        return usable && tiles[column][row].selectable;
    }
}
