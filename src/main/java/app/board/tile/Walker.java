/*
 * Scans an 8x8 board from a start cell, one cell at a time in a fixed direction, looking for the
 * next tile that counts as a target under a row or column limit. hasTargetAhead only checks
 * whether such a tile exists and leaves the walker unchanged. nextTarget moves row and column onto
 * the tile it finds and records it in lastTile, so later calls go on from there. Both apply the
 * same skip rule against lastTile. reset clears lastTile and direction for pooling.
 */
package app.board.tile;

import com.badlogic.gdx.utils.Pool;

import app.ingame.hud.GameBoard;
import app.game.boot.GameHelper;

public class Walker implements Pool.Poolable {

    /**
     * The tile most recently returned by nextTarget, used by the skip rule; null means none has
     * been returned yet.
     */
    public Tile lastTile;
    public int row;
    public int column;
    public Direction direction;


    /**
     * Cells that are not playable never count, and playable ones count when they have a nonzero
     * state or any connections.
     */
    public static boolean hasObstacle(int column, int row) {
        if (!GameBoard.instance.grid.isPlayable(column, row)) {
            return false;
        }
        // The grid is indexed column first.
        Tile tile = GameBoard.instance.grid.tiles[column][row];
        return tile.state != 0 || tile.connections != 0;
    }


    /**
     * The limit is inclusive, and it is a maximum for up or right and a minimum for down or left.
     * For example, going right from column 2 with columnLimit 5 checks columns 3, 4 and 5, then
     * gives false.
     */
    public boolean hasTargetAhead(int columnLimit, int rowLimit) {
        int nextRow, nextColumn;
        switch (direction) {
            case up: {
                nextRow = row + 1;
                nextColumn = column;
                if (nextRow > rowLimit) {
                    return false;
                }
                break;
            }
            case down: {
                nextRow = row - 1;
                nextColumn = column;
                if (nextRow < rowLimit) {
                    return false;
                }
                break;
            }
            case right: {
                nextRow = row;
                nextColumn = column + 1;
                if (nextColumn > columnLimit) {
                    return false;
                }
            }
            break;
            case left: {
                nextRow = row;
                nextColumn = column - 1;
                if (nextColumn < columnLimit) {
                    return false;
                }
            }
            break;
            default: {
                nextColumn = 0;
                nextRow = 0;
                break;
            }
        }
        // The board is 8x8, with indices 0 to 7.
        if (nextRow > 7 || nextRow < 0) {
            return false;
        }
        if (nextColumn > 7 || nextColumn < 0) {
            return false;
        }
        while (true) {
            if (hasObstacle(nextColumn, nextRow)) {
                Tile tile = GameBoard.instance.getTile(nextColumn, nextRow);
                // Two special tiles with the same kind of effect do not count as a move
                if (lastTile == null || !(GameHelper.isSpecial(lastTile) && GameHelper.isSpecial(tile)) || !Effect.sameType(tile.behavior, lastTile.behavior)) {
                    // A tile is accepted unless it and lastTile are both special and share an
                    // effect type.
                    return true;
                }
            }
            switch (direction) {
                case up: {
                    nextRow++;
                    if (nextRow > rowLimit) {
                        return false;
                    }
                    break;
                }
                case down: {
                    nextRow--;
                    if (nextRow < rowLimit) {
                        return false;
                    }
                    break;
                }
                case right: {
                    nextColumn++;
                    if (nextColumn > columnLimit) {
                        return false;
                    }
                    break;
                }
                case left: {
                    nextColumn--;
                    if (nextColumn < columnLimit) {
                        return false;
                    }
                    break;
                }
            }
            // Scanning goes on only while the cell stays on the board.
            if (nextRow < 8 && nextColumn < 8 && nextRow >= 0 && nextColumn >= 0) {
                continue;
            }
            return false;
        }
    }

    /**
     * Unlike hasTargetAhead, this method moves row and column even when it returns null. A null
     * direction makes the switch throw NullPointerException.
     */
    public Tile nextTarget(int columnLimit, int rowLimit) {
        switch (direction) {
            case up: {
                row++;
                if (row > rowLimit) {
                    return null;
                }
                break;
            }

            case down: {
                row--;
                if (row < rowLimit) {
                    return null;
                }
                break;
            }

            case right: {
                column++;
                if (column > columnLimit) {
                    return null;
                }
                break;
            }

            case left: {
                column--;
                if (column < columnLimit) {
                    return null;
                }
                break;
            }
        }

        if (row > 7 || row < 0) {
            return null;
        }

        if (column > 7 || column < 0) {
            return null;
        }
        Tile tile;
        do {
            if (hasObstacle(column, row)) {
                tile = GameBoard.instance.getTile(column, row);
                // This is the same skip rule as hasTargetAhead, written with the negation spread
                // over both terms.
                if (lastTile == null || (!GameHelper.isSpecial(lastTile) || !GameHelper.isSpecial(tile)) || !Effect.sameType(tile.behavior, lastTile.behavior)) {
                    break;
                }
            }
            switch (direction) {
                case up: {
                    row++;
                    if (row > rowLimit) {
                        return null;
                    }
                    break;
                }
                case down: {
                    row--;
                    if (row < rowLimit) {
                        return null;
                    }
                    break;
                }
                case right: {
                    column++;
                    if (column > columnLimit) {
                        return null;
                    }
                    break;
                }
                case left: {
                    column--;
                    if (column < columnLimit) {
                        return null;
                    }
                    break;
                }
            }
            // On this path only column < 8 and row >= 0 are checked before scanning continues.
            if (column < 8 && row >= 0) {
                continue;
            }
            return null;
        } while (true);
        // Remembering the tile makes the next call compare against it, so a later special tile of
        // the same effect type is passed over.
        lastTile = tile;
        return tile;
    }

    /**
     * row and column are left as they are, so a walker obtained from the pool needs them set along
     * with direction before use.
     */
    @Override
    public void reset() {
        lastTile = null;
        direction = null;
    }

    public enum Direction {
        up, down, right, left;
    }
}
