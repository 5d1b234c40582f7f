package app.board.tile;

import com.badlogic.gdx.utils.Pool;

import app.ingame.hud.GameBoard;
import app.game.boot.GameHelper;

public class Walker implements Pool.Poolable {

    public Tile lastTile;
    public int row;
    public int column;
    public Direction direction;


    public static boolean hasPiece(int column, int row) {
        if (!GameBoard.instance.grid.isPlayable(column, row)) {
            return false;
        }
        Tile tile = GameBoard.instance.grid.tiles[column][row];
        return tile.state != 0 || tile.connections != 0;
    }


    public boolean hasMoveAhead(int minVal, int maxVal) {
        int _row, _column;
        switch (direction) {
            case up: {
                _row = row + 1;
                _column = column;
                if (_row > maxVal) {
                    return false;
                }
                break;
            }
            case down: {
                _row = row - 1;
                _column = column;
                if (_row < maxVal) {
                    return false;
                }
                break;
            }
            case right: {
                _row = row;
                _column = column + 1;
                if (_column > minVal) {
                    return false;
                }
            }
            break;
            case left: {
                _row = row;
                _column = column - 1;
                if (_column < minVal) {
                    return false;
                }
            }
            break;
            default: {
                _column = 0;
                _row = 0;
                break;
            }
        }
        if (_row > 7 || _row < 0) {
            return false;
        }
        if (_column > 7 || _column < 0) {
            return false;
        }
        while (true) {
            if (hasPiece(_column, _row)) {
                Tile tile = GameBoard.instance.getTile(_column, _row);
                // Two special tiles with the same kind of effect do not count as a move
                if (lastTile == null || !(GameHelper.isSpecial(lastTile) && GameHelper.isSpecial(tile)) || !Effect.sameType(tile.behavior, lastTile.behavior)) {
                    return true;
                }
            }
            switch (direction) {
                case up: {
                    _row++;
                    if (_row > maxVal) {
                        return false;
                    }
                    break;
                }
                case down: {
                    _row--;
                    if (_row < maxVal) {
                        return false;
                    }
                    break;
                }
                case right: {
                    _column++;
                    if (_column > minVal) {
                        return false;
                    }
                    break;
                }
                case left: {
                    _column--;
                    if (_column < minVal) {
                        return false;
                    }
                    break;
                }
            }
            if (_row < 8 && _column < 8 && _row >= 0 && _column >= 0) {
                continue;
            }
            return false;
        }
    }

    public Tile nextTarget(int minVal, int maxVal) {
        switch (direction) {
            case up: {
                row++;
                if (row > maxVal) {
                    return null;
                }
                break;
            }

            case down: {
                row--;
                if (row < maxVal) {
                    return null;
                }
                break;
            }

            case right: {
                column++;
                if (column > minVal) {
                    return null;
                }
                break;
            }

            case left: {
                column--;
                if (column < minVal) {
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
            if (hasPiece(column, row)) {
                tile = GameBoard.instance.getTile(column, row);
                if (lastTile == null || (!GameHelper.isSpecial(lastTile) || !GameHelper.isSpecial(tile)) || !Effect.sameType(tile.behavior, lastTile.behavior)) {
                    break;
                }
            }
            switch (direction) {
                case up: {
                    row++;
                    if (row > maxVal) {
                        return null;
                    }
                    break;
                }
                case down: {
                    row--;
                    if (row < maxVal) {
                        return null;
                    }
                    break;
                }
                case right: {
                    column++;
                    if (column > minVal) {
                        return null;
                    }
                    break;
                }
                case left: {
                    column--;
                    if (column < minVal) {
                        return null;
                    }
                    break;
                }
            }
            if (column < 8 && row >= 0) {
                continue;
            }
            return null;
        } while (true);
        lastTile = tile;
        return tile;
    }

    @Override
    public void reset() {
        lastTile = null;
        direction = null;
    }

    public enum Direction {
        up, down, right, left;
    }
}
