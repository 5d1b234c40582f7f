/*
 * Finds which adjacent gem swaps on the fixed 8 by 8 board would form a line of three, and
 * separately whether any such move exists at all. scanBoard copies tile pieces into sourceGrid and
 * targetGrid and tests every horizontally and vertically adjacent pair through trySwap, which
 * marks cells in dirtyCells. It then either stops at the first hit or collects the marked pieces
 * into pendingSwaps. hasPossibleMove instead rebuilds occupied and capturable from the board on
 * each call. All these arrays are shared scratch state, so calls must not overlap.
 */
package app.match.board;

import app.board.tile.Board;
import app.board.tile.Tile;
import app.ingame.hud.GameBoard;
import com.badlogic.gdx.utils.Array;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import game.walls.WallOverlay;

public class BoardMatcher {
    public Gem selectedPiece;
    public final Board board;
    public final WallOverlay rules;
    /**
     * Pieces of the cells marked in dirtyCells after a full scan, in x-major order; only
     * scanBoard(false) rebuilds it.
     */
    public final Array pendingSwaps;
    /**
     * Pieces whose tile passes GameBoard.hasReadyPiece; trySwap reads presence and type from here.
     */
    public final Gem[][] sourceGrid;
    /**
     * Pieces whose tile passes GameBoard.isSwapTarget; colour runs are read only from this grid,
     * which trySwap briefly mutates.
     */
    public final Gem[][] targetGrid;
    public final boolean[][] dirtyCells;
    /**
     * Per-colour tally for hasPossibleMove, so a counted gem's color must lie in 0..6.
     */
    public final int[] typeCounts;
    public final boolean[][] capturable;
    public final boolean[][] occupied;

    public BoardMatcher(Board board, WallOverlay rules) {
        this.board = board;
        this.rules = rules;
        this.pendingSwaps = new Array<>(true, 64);
        this.sourceGrid = new Gem[8][8];
        this.targetGrid = new Gem[8][8];
        this.dirtyCells = new boolean[8][8];
        this.typeCounts = new int[7];
        this.capturable = new boolean[8][8];
        this.occupied = new boolean[8][8];
    }

    /**
     * Counts the run of equal colour through the cell in targetGrid: itself plus the left and
     * right neighbours. Only if that run is short does it repeat the count for the column.
     * Example: equal colours at x=2,3,4 of row y give 1+1+1=3 for isMatchAt(3, y), so it returns
     * true without the vertical check. An empty cell is never a match.
     */
    public final boolean isMatchAt(int gridX, int gridY) {
        if (this.targetGrid[gridX][gridY] == null) {
            return false;
        }
        int gemType = this.targetGrid[gridX][gridY].color;
        int matchCount = 1;
        for (int x = gridX - 1; x >= 0 && isSameTypeAt(x, gridY, gemType); x--) {
            matchCount++;
        }
        for (int x = gridX + 1; x < 8 && isSameTypeAt(x, gridY, gemType); x++) {
            matchCount++;
        }
        if (matchCount >= 3) {
            return true;
        }
        int matchCount2 = 1;
        for (int y = gridY - 1; y >= 0 && isSameTypeAt(gridX, y, gemType); y--) {
            matchCount2++;
        }
        for (int y2 = gridY + 1; y2 < 8 && isSameTypeAt(gridX, y2, gemType); y2++) {
            matchCount2++;
        }
        return matchCount2 >= 3;
    }

    /**
     * Marks in dirtyCells which of two neighbouring cells would take part in a match if their gems
     * were exchanged. It returns true when either cell is marked, and both cells need a piece in
     * sourceGrid and an open side between them. dirtyCells persists across calls within one scan,
     * so a cell marked by an earlier pair also makes this return true.
     */
    public final boolean trySwap(int x1, int y1, int x2, int y2) {
        if (this.sourceGrid[x1][y1] == null || this.sourceGrid[x2][y2] == null || !this.rules.isAdjacentOpen(x1, y1, x2, y2)) {
            return false;
        }
        int type1 = this.sourceGrid[x1][y1].type;
        int type2 = this.sourceGrid[x2][y2].type;
        if (!GemUtil.isMatchablePair(this.sourceGrid[x1][y1], this.sourceGrid[x2][y2])) {
            // Swap temporarily, look for matches, then swap back
            Gem temp = this.targetGrid[x1][y1];
            this.targetGrid[x1][y1] = this.targetGrid[x2][y2];
            this.targetGrid[x2][y2] = temp;
            // After the exchange, (x1, y1) holds the gem from (x2, y2), so a match there marks
            // that gem's original cell; the next test mirrors this.
            if (isMatchAt(x1, y1)) {
                this.dirtyCells[x2][y2] = true;
            }
            if (isMatchAt(x2, y2)) {
                this.dirtyCells[x1][y1] = true;
            }
            // Swapping back restores targetGrid, which later pairs of the same scan still read.
            Gem temp2 = this.targetGrid[x1][y1];
            this.targetGrid[x1][y1] = this.targetGrid[x2][y2];
            this.targetGrid[x2][y2] = temp2;
        } else if (type1 == 4 || type2 == 4) {
            // Here only a cell whose type is 4 is marked; a matchable pair with neither type 4
            // marks both cells below.
            if (type1 == 4) {
                this.dirtyCells[x1][y1] = true;
            }
            if (type2 == 4) {
                this.dirtyCells[x2][y2] = true;
            }
        } else {
            this.dirtyCells[x1][y1] = true;
            this.dirtyCells[x2][y2] = true;
        }
        return this.dirtyCells[x1][y1] || this.dirtyCells[x2][y2];
    }

    /**
     * scanBoard fills only cells that pass its tile tests, so without this a piece from an earlier
     * scan would linger in cells that fail them.
     */
    public final void clearGrids() {
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                this.sourceGrid[x][y] = null;
                this.targetGrid[x][y] = null;
            }
        }
    }

    /**
     * Returns false at once unless some colour has at least three normal gems. It then looks for
     * three cells in a line where one swap from a neighbour fills one cell while the other two
     * hold normal gems. The line patterns read only occupied, capturable and the wall rules.
     */
    public boolean hasPossibleMove() {
        boolean anyColorHasThree;
        for (int i = 0; i < 7; i++) {
            this.typeCounts[i] = 0;
        }
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                Gem piece = this.board.tileAt(x, y).piece;
                if (piece != null && !GemUtil.isNotNormal(piece)) {
                    this.typeCounts[piece.color]++;
                }
            }
        }
        int color = 0;
        while (true) {
            if (color >= 7) {
                anyColorHasThree = false;
                break;
            }
            if (this.typeCounts[color] >= 3) {
                anyColorHasThree = true;
                break;
            }
            color++;
        }
        if (!anyColorHasThree) {
            return false;
        }
        for (int x2 = 0; x2 < 8; x2++) {
            for (int y2 = 0; y2 < 8; y2++) {
                Tile tile = this.board.tileAt(x2, y2);
                Gem piece2 = tile.piece;
                this.occupied[x2][y2] = false;
                if (GemUtil.isNormalGem(piece2)) {
                    this.occupied[x2][y2] = true;
                }
                this.capturable[x2][y2] = false;
                if (piece2 != null && tile.allowsSwap()) {
                    this.capturable[x2][y2] = true;
                }
            }
        }
        // Horizontal lines of three at x3..x3+2 that one swap would complete
        for (int x3 = 0; x3 < 8 - 2; x3++) {
            for (int y3 = 0; y3 < 8; y3++) {
                // For each run x3..x3+2 in row y3 there are eight tests: a swap in from the left
                // end, one from the right end, and swaps from above and from below into each of
                // the three cells. Example x3=2, y3=5: the first test swaps (1,5) with (2,5) and
                // needs (3,5) and (4,5) occupied. The loop bound keeps x3+2 at most 7, and the
                // guards keep every neighbour on the board.
                if (x3 > 0 && canSwapCapturable(x3 - 1, y3, x3, y3) && bothOccupied(x3 + 1, y3, x3 + 2, y3)) {
                    return true;
                }
                if (x3 + 3 < 8 && canSwapCapturable(x3 + 3, y3, x3 + 2, y3) && bothOccupied(x3, y3, x3 + 1, y3)) {
                    return true;
                }
                if (y3 > 0) {
                    if (canSwapCapturable(x3, y3 - 1, x3, y3) && bothOccupied(x3 + 1, y3, x3 + 2, y3)) {
                        return true;
                    }
                    if (canSwapCapturable(x3 + 1, y3 - 1, x3 + 1, y3) && bothOccupied(x3, y3, x3 + 2, y3)
                            || canSwapCapturable(x3 + 2, y3 - 1, x3 + 2, y3) && bothOccupied(x3, y3, x3 + 1, y3)) {
                        return true;
                    }
                }
                if (y3 + 1 < 8) {
                    if (canSwapCapturable(x3, y3 + 1, x3, y3) && bothOccupied(x3 + 1, y3, x3 + 2, y3)) {
                        return true;
                    }
                    if (canSwapCapturable(x3 + 1, y3 + 1, x3 + 1, y3) && bothOccupied(x3, y3, x3 + 2, y3)
                            || canSwapCapturable(x3 + 2, y3 + 1, x3 + 2, y3) && bothOccupied(x3, y3, x3 + 1, y3)) {
                        return true;
                    }
                }
            }
        }
        // Vertical lines of three at y4..y4+2 that one swap would complete
        for (int y4 = 0; y4 < 8 - 2; y4++) {
            for (int x4 = 0; x4 < 8; x4++) {
                // Mirror of the row case with axes exchanged: for y4..y4+2 in column x4, swaps
                // come from above, from below, and from left and right into each cell.
                if (y4 > 0 && canSwapCapturable(x4, y4 - 1, x4, y4) && bothOccupied(x4, y4 + 1, x4, y4 + 2)) {
                    return true;
                }
                if (y4 + 3 < 8 && canSwapCapturable(x4, y4 + 3, x4, y4 + 2) && bothOccupied(x4, y4, x4, y4 + 1)) {
                    return true;
                }
                if (x4 > 0) {
                    if (canSwapCapturable(x4 - 1, y4, x4, y4) && bothOccupied(x4, y4 + 1, x4, y4 + 2)) {
                        return true;
                    }
                    if (canSwapCapturable(x4 - 1, y4 + 1, x4, y4 + 1) && bothOccupied(x4, y4, x4, y4 + 2)
                            || canSwapCapturable(x4 - 1, y4 + 2, x4, y4 + 2) && bothOccupied(x4, y4, x4, y4 + 1)) {
                        return true;
                    }
                }
                if (x4 + 1 < 8) {
                    if (canSwapCapturable(x4 + 1, y4, x4, y4) && bothOccupied(x4, y4 + 1, x4, y4 + 2)) {
                        return true;
                    }
                    if (canSwapCapturable(x4 + 1, y4 + 1, x4, y4 + 1) && bothOccupied(x4, y4, x4, y4 + 2)
                            || canSwapCapturable(x4 + 1, y4 + 2, x4, y4 + 2) && bothOccupied(x4, y4, x4, y4 + 1)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean isSameTypeAt(int x, int y, int type) {
        return this.targetGrid[x][y] != null && this.targetGrid[x][y].color == type;
    }

    public final boolean bothOccupied(int x1, int y1, int x2, int y2) {
        return this.occupied[x1][y1] && this.occupied[x2][y2];
    }

    /**
     * The first cell is the one moved in, so only it must be occupied; both cells must allow
     * swapping and have an open side between them.
     */
    public final boolean canSwapCapturable(int x1, int y1, int x2, int y2) {
        return this.capturable[x1][y1] && this.capturable[x2][y2] && this.occupied[x1][y1] && this.rules.isAdjacentOpen(x1, y1, x2, y2);
    }

    /**
     * With checkOnly true, it returns true as soon as one pair marks a cell and otherwise returns
     * false. With checkOnly false, it tests every pair, refills pendingSwaps from dirtyCells and
     * always returns false, so callers read pendingSwaps.
     */
    public final boolean scanBoard(boolean checkOnly) {
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                Tile tile = this.board.tileAt(x, y);
                if (GameBoard.hasReadyPiece(tile)) {
                    this.sourceGrid[x][y] = tile.piece;
                }
                if (GameBoard.isSwapTarget(tile)) {
                    this.targetGrid[x][y] = tile.piece;
                }
                this.dirtyCells[x][y] = false;
            }
        }
        // Horizontal pairs (x-1, y) and (x, y); starting x at 1 keeps the left cell on the board,
        // and the next loop does the same with y.
        for (int x2 = 1; x2 < 8; x2++) {
            for (int y2 = 0; y2 < 8; y2++) {
                if (trySwap(x2 - 1, y2, x2, y2) && checkOnly) {
                    clearGrids();
                    return true;
                }
            }
        }
        for (int x3 = 0; x3 < 8; x3++) {
            for (int y3 = 1; y3 < 8; y3++) {
                if (trySwap(x3, y3 - 1, x3, y3) && checkOnly) {
                    clearGrids();
                    return true;
                }
            }
        }
        if (!checkOnly) {
            this.pendingSwaps.clear();
            for (int x4 = 0; x4 < 8; x4++) {
                for (int y4 = 0; y4 < 8; y4++) {
                    if (this.dirtyCells[x4][y4]) {
                        this.pendingSwaps.add(this.board.tileAt(x4, y4).piece);
                    }
                }
            }
        }
        clearGrids();
        return false;
    }
}
