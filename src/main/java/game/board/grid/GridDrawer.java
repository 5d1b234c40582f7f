package game.board.grid;

import app.board.tile.Board;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A scene2d Actor that keeps no state of its own beyond the board it reads on every draw.
 */
public class GridDrawer extends Actor {

    /**
     * Read through isBlocked with indices 0..7 in both dimensions, so tiles must cover at least 8
     * by 8.
     */
    public final Board board;

    public GridDrawer(Board board) {
        this.board = board;
    }

    @Override
    public void draw(Batch batch, float dt) {

        // vertical edges between blocked and open cells
        for (int x = 0; x <= 8; ++x) {

            // x walks the nine vertical grid lines that bound eight columns, and y walks the eight
            // rows beside each line.
            for (int y = 0; y < 8; ++y) {

                // The x > 0 guard stops the leftmost line from reading column -1, so anything
                // outside the grid counts as open.
                boolean left = x > 0 && isBlocked(x - 1, y);
                // XOR marks an edge only when exactly one side is blocked. Example: at x=3,
                // blocked (2,y) and open (3,y) give left=true and edge=true, while two blocked
                // cells give false. At x=8 only the left cell counts, so a blocked last column
                // still gets a closing edge.
                boolean edge = (x < 8 && isBlocked(x, y)) ^ left;

                if (edge) {
                    // left tells which of the two cells is the blocked one, so each side gets its
                    // own branch.
                    if (left) {
                        Board.columnX(x);
                        Board.rowY(y);
                        SpriteBatch shapes = (SpriteBatch) batch;
                        throw null;
                    } else {
                        Board.columnX(x);
                        Board.rowY(y);
                        SpriteBatch shapes = (SpriteBatch) batch;
                        throw null;
                    }
                }
            }
        }


        // horizontal edges between blocked and open cells
        for (int x = 0; x <= 8; ++x) {

            for (int y = 0; y < 8; ++y) {

                // upper is the cell in row x, guarded by x < 8. The other side is row x - 1,
                // guarded by x > 0.
                boolean upper = x < 8 && isBlocked(y, x);
                // Example: line x=0 has only row 0 beside it, so a blocked row 0 always yields an
                // edge there.
                boolean edge = upper ^ (x > 0 && isBlocked(y, x - 1));
                if (edge) {

                    if (upper) {
                        Board.columnX(y);
                        Board.rowY(x);
                        SpriteBatch shapes = (SpriteBatch) batch;
                        throw null;
                    } else {
                        Board.columnX(y);
                        Board.rowY(x);
                        SpriteBatch shapes = (SpriteBatch) batch;
                        throw null;
                    }
                }
            }
        }

        // corners, chosen by how many of the four surrounding cells are blocked
        for (int x = 0; x <= 8; ++x) {
            // Corners sit on grid points, so both x and y run to 8 inclusive.
            for (int y = 0; y <= 8; ++y) {

                // The four flags cover the cells that touch point (x, y): columns x-1 and x, rows
                // y (top) and y-1 (bottom). Any neighbour outside the grid counts as open.
                boolean topLeft = x > 0 && y < 8 && isBlocked(x - 1, y);
                boolean topRight = x < 8 && y < 8 && isBlocked(x, y);
                boolean bottomLeft = x > 0 && y > 0 && isBlocked(x - 1, y - 1);
                // This conditional expression gives the same result as the && form used on the
                // lines above.
                boolean bottomRight = x < 8 && y > 0 ? isBlocked(x, y - 1) : false;

                // count starts as the number of blocked top cells: 2 if both are blocked, 1 if
                // either is, 0 if neither is.
                int count = topRight ? 1 + (topLeft ? 1 : 0) : (topLeft ? 1 : 0);
                // Adding the bottom cells gives 0..4. Example: at x=2, y=5 with (1,5) and (2,4)
                // blocked, topLeft and bottomRight are set and count is 2.
                if (bottomLeft) {
                    ++count;
                }

                if (bottomRight) {
                    ++count;
                }

                // There is no case for 0 or 4, so points whose four cells are all open or all
                // blocked draw nothing.
                switch (count) {
                    // With one blocked cell the flags are tested in order, so the final else is
                    // reached only when bottomRight is the blocked one.
                    case 1:
                        if (topLeft) {
                            Board.columnX(x);
                            Board.rowY(y);
                            SpriteBatch shapes = (SpriteBatch) batch;
                            throw null;
                        } else if (topRight) {
                            Board.columnX(x);
                            Board.rowY(y);
                            SpriteBatch shapes = (SpriteBatch) batch;
                            throw null;
                        } else if (bottomLeft) {
                            Board.columnX(x);
                            Board.rowY(y);
                            SpriteBatch shapes = (SpriteBatch) batch;
                            throw null;
                        } else {
                            Board.columnX(x);
                            Board.rowY(y);
                            SpriteBatch shapes = (SpriteBatch) batch;
                            throw null;
                        }
                    // Two blocked cells form six possible pairs. The two diagonals, topLeft with
                    // bottomRight and topRight with bottomLeft, are the pairs whose blocked cells
                    // meet only at this point.
                    case 2:
                        // Paired with topRight, the blocked cells are the top row; with
                        // bottomLeft, the left column; otherwise it is the diagonal with
                        // bottomRight.
                        if (topLeft) {
                            if (topRight) {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            } else if (bottomLeft) {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            } else {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            }
                        } else if (topRight) {
                            // topLeft is false here, so the partner is bottomLeft (a diagonal) or
                            // bottomRight (the right column).
                            if (bottomLeft) {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            } else if (bottomRight) {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            } else {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            }
                        } else if (bottomLeft) {
                            // Both top cells are open here, so the pair is the two bottom cells.
                            if (bottomRight) {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            } else {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            }
                        } else {
                            Board.columnX(x);
                            Board.rowY(y);
                            SpriteBatch shapes = (SpriteBatch) batch;
                            throw null;
                        }
                    // With three blocked cells exactly one is open, and the nesting finds which.
                    // Example: if topLeft, topRight and bottomLeft are blocked, bottomRight is the
                    // open one and the first innermost branch runs.
                    case 3:
                        if (topLeft) {
                            if (topRight) {
                                if (bottomLeft) {
                                    Board.columnX(x);
                                    Board.rowY(y);
                                    SpriteBatch shapes = (SpriteBatch) batch;
                                    throw null;
                                } else if (bottomRight) {
                                    Board.columnX(x);
                                    Board.rowY(y);
                                    SpriteBatch shapes = (SpriteBatch) batch;
                                    throw null;
                                } else {
                                    Board.columnX(x);
                                    Board.rowY(y);
                                    SpriteBatch shapes = (SpriteBatch) batch;
                                    throw null;
                                }
                            } else if (bottomLeft && bottomRight) {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            } else {
                                Board.columnX(x);
                                Board.rowY(y);
                                SpriteBatch shapes = (SpriteBatch) batch;
                                throw null;
                            }
                        } else if (topRight) {
                            // topLeft is the open cell here, because the other three must be
                            // blocked to reach count 3.
                            Board.columnX(x);
                            Board.rowY(y);
                            SpriteBatch shapes = (SpriteBatch) batch;
                            throw null;
                        } else {
                            Board.columnX(x);
                            Board.rowY(y);
                            SpriteBatch shapes = (SpriteBatch) batch;
                            throw null;
                        }
                }
            }
        }

    }


    /**
     * Checks no bounds itself; each caller guards x and y into 0..7 first. Being final, it cannot
     * be overridden to change what counts as blocked.
     */
    public final boolean isBlocked(int x, int y) {
        return !board.tiles[x][y].selectable;
    }

}
