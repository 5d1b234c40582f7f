package app.match.board;

import app.board.tile.Board;

// Holds an 8x8 flag grid together with the board it belongs to.
public class BoardFlags {
    public final boolean[][] flags; // boolean[board size][board size]
    public final Board board;

    public BoardFlags(Board board) {
        // Sized for an 8x8 board; every flag starts false, the Java array default.
        this.flags = new boolean[8][8];
        this.board = board;
    }
}
