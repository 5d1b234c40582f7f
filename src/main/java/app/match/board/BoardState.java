/*
 * Pooled per-board working state for match resolution: eight-by-eight grids of byte flags, gems
 * and per-cell counts, plus a queue of pending gems and a set of locked gem pairs. reset clears
 * only the queue and the pair set, so the three grids keep their contents when the object is
 * reused from a pool. The static drawSegment spawns a timed sprite over a straight run of three to
 * five cells, and findBestCell picks one gem from a rectangle of zero-count cells. Static timing
 * values are derived once in the static initializer.
 */
package app.match.board;

import c.g.scene.Pair;

import app.game.Dimensions;
import app.game.board.effect.TimedSprite;
import app.board.tile.Board;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Pool;
import game.gem.actor.Gem;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class BoardState implements Pool.Poolable {
    /**
     * DX and DY pair up by index into the four orthogonal offsets (0,-1), (-1,0), (1,0) and (0,1).
     */
    public static final int[] DX = new int[]{0, -1, 1, 0};
    public static final int[] DY = new int[]{-1, 0, 0, 1};
    public final LinkedList<Gem> pending;
    public final Set<Pair<Gem, Gem>> locked;
    public final byte[][] state;
    public final Gem[][] cells;
    public final int[][] counts;
    public boolean dirty;
    public static float scaleDuration;
    public static float fadeDelay;
    public static float fadeDuration;
    public static float moveDuration;

    public BoardState () {
        this.pending = new LinkedList();
        this.locked = new HashSet();
        this.state = new byte[8][8];
        this.cells = new Gem[8][8];
        this.counts = new int[8][8];
    }

    // Segments longer than 5 cells are split in two halves before drawing
    public static void drawSegment (int col, int row, int w, int h) {
        int size;
        // Exactly one of w and h must be 1, and the run along the other axis must be at least 3
        // cells, or an AssertionError is thrown.
        if (w != 1 && h != 1) {
            throw new AssertionError();
        } else {
            if (w != 1) {
                if (w < 3) {
                    throw new AssertionError();
                }

                if (w > 5) {
                    // Splitting at half keeps every drawn piece between 3 and 5 cells: w=7 becomes
                    // 3 and 4, and w=11 becomes 5 and 6, whose 6 then splits into 3 and 3.
                    size = w / 2;
                    drawSegment(col, row, size, 1);
                    drawSegment(col + size, row, w - size, 1);
                    return;
                }
            } else {
                if (h < 3) {
                    throw new AssertionError();
                }

                if (h > 5) {
                    size = h / 2;
                    drawSegment(col, row, 1, size);
                    drawSegment(col, row + size, 1, h - size);
                    return;
                }
            }

            // size is the run length 3..5, which selects frames index 0..2. The sprite is centred
            // on the run and turned 90 degrees when the run is vertical.
            size = w != 1 ? w : h;
            Animation frame = Textures.frames[size - 3];
            float x = Board.columnX(col) + (float)w * Dimensions.cellSize * 0.5F;
            float y = Board.rowY(row) + (float)h * Dimensions.cellSize * 0.5F;
            TimedSprite.spawn(frame, 0.17F, x, y, w != 1 ? 0.0F : 90.0F);
        }
    }

    /**
     * Scans columns cLeft..cRight and rows rBottom..rTop inclusive, using only cells whose count
     * is zero, each of which must hold a gem. A gem that is its owner's firstPiece is returned at
     * once; otherwise any owned gem beats all unowned ones, the last owned one scanned winning.
     * Among unowned gems the greatest time is kept, with later scan positions winning ties.
     * Returns null when no zero-count cell exists.
     */
    public final Gem findBestCell (int cLeft, int cRight, int rBottom, int rTop) {
        Gem fallback = null;
        Gem best = null;
        float bestTime = Float.NEGATIVE_INFINITY;

        for (int c = cLeft; c <= cRight; ++c) {
            for (int r = rBottom; r <= rTop; ++r) {
                if (this.counts[c][r] == 0) {
                    Gem cell = this.cells[c][r];
                    if (cell == null) {
                        throw new AssertionError();
                    }

                    SwapAnimator slot = cell.owner;
                    if (slot != null) {
                        if (slot.firstPiece == cell) {
                            return cell;
                        }

                        fallback = cell;
                    } else if (bestTime == -1.0F || cell.time >= bestTime) {
                        bestTime = cell.time;
                        best = cell;
                    }
                }
            }
        }

        if (fallback != null) {
            return fallback;
        } else {
            return best;
        }
    }

    @Override
    public void reset () {
        this.pending.clear();
        this.locked.clear();
    }

    static {
        // Each value is a base time minus an offset; fadeDelay plus fadeDuration adds back up to
        // 0.22.
        scaleDuration = 0.22F - 0.04F;
        fadeDelay = 0.22F - 0.04F;
        fadeDuration = 0.22F - fadeDelay;
        moveDuration = 0.34F - 0.1F;
    }
}
