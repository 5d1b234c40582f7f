/*
 * Holds a fixed reference to one Board, set once at construction.
 */
package app.match.board;

import app.board.tile.Board;

public class BoardMask {
    public final Board board;

    public BoardMask (Board board) {
        this.board = board;
    }
}
