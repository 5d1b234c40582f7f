package app.match.board;

import app.game.Dimensions;
import app.board.tile.Board;

public class BoardMask {
    public final Board board;

    public BoardMask (Board board) {
        this.board = board;
        float cellSize = Dimensions.cellSize;
        boolean[][] mask = new boolean[8][8];
    }
}
