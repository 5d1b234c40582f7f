/*
 * Finds every straight run of three or more equal colours among tiles that isSwapTarget accepts
 * and joins runs that share a piece into one pooled BoardState. It then clears each group with
 * animation, score and floating text. Pieces point to their group through their group field, and
 * that link is how a vertical run absorbs a horizontal one. Three-piece groups are removed
 * directly. Larger groups are laid out in the BoardState grid to mark crossing and long-run cells,
 * toward which the other pieces slide. Each pass ends by unlinking all pieces and freeing every
 * group.
 */
package app.match.board;

import app.game.GameContext;
import app.assets.SoundManager;
import app.ingame.hud.GameBoard;
import game.board.action.CheckMatchAction;
import game.scoring.ScoringManager;
import app.game.effects.EffectSpawner;
import c.f.a.a.l0.i.text.FloatingText;
import game.gem.actor.Gem;
import app.board.tile.Board;
import app.board.tile.Tile;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;

import java.util.HashSet;
import java.util.Iterator;

// Detects all horizontal and vertical runs of 3+ pieces of the same colour,
// groups connected runs into BoardState instances, then clears each group,
// animates it and adds its score.
public class MatchResolver {
    /**
     * Groups waiting to be resolved. The Array is unordered, so removeValue may move the last
     * entry into the gap, and groups are popped in no fixed order.
     */
    public final com.badlogic.gdx.utils.Array<BoardState> pendingMatches;
    /**
     * Scratch mask of tiles taking part in the scan, rebuilt at the start of each call.
     */
    public final boolean[][] clearedMask; // boolean[board size][board size]
    public final Board board;

    public MatchResolver(Board board) {
        this.pendingMatches = new com.badlogic.gdx.utils.Array<>(false, 16);
        this.clearedMask = new boolean[8][8];
        this.board = board;
    }

    /**
     * Three phases share pendingMatches: the horizontal scan creates groups, the vertical scan
     * creates groups and absorbs any horizontal group it touches, and the final loop resolves and
     * frees them all.
     */
    public void resolveMatches() {
        for(int x = 0; x < 8; ++x) {
            for(int y = 0; y < 8; ++y) {
                this.clearedMask[x][y] = GameBoard.isSwapTarget(this.board.tileAt(x, y));
            }
        }

        // Scan horizontal runs.
        for(int x = 0; x < 8; ++x) {
            int y = 0;
            // A run of 3 cannot start past index 5 of an 8-cell line. The inner loop leaves y on
            // the cell that ended the run, and that cell is tested as the next start rather than
            // skipped.
            while(y <= 5) {
                if(!this.clearedMask[x][y]) {
                    ++y;
                    continue;
                }

                int color = this.board.tileAt(x, y).piece.color;
                int runLength = 1;
                while(true) {
                    ++y;
                    if(y < 8) {
                        if(!this.clearedMask[x][y]) {
                            break;
                        }
                        if(this.board.tileAt(x, y).piece.color != color) {
                            break;
                        }
                        ++runLength;
                        continue;
                    }
                    break;
                }

                if(runLength < 3) {
                    continue;
                }

                // On exit y is one past the run, so cells y-runLength to y-1 are the run. Example:
                // colours A A A B from index 1 give runLength 3 and y=4, so the run covers cells 1
                // to 3.
                BoardState state = Pools.get(BoardState.class, 100).obtain();
                this.pendingMatches.add(state);
                for(int k = runLength; k > 0; --k) {
                    Gem piece = this.board.tileAt(x, y - k).piece;
                    // Only an unlinked piece joins; a piece already in a group stays in it.
                    if(piece.group == null) {
                        piece.group = state;
                        state.pending.add(piece);
                    }
                }
            }
        }

        // Scan vertical runs and merge into existing groups if a piece
        // appears in both a horizontal and vertical run.
        for(int x = 0; x < 8; ++x) {
            // Same scan with the indexes swapped, walking along the first index of tileAt.
            int y = 0;
            while(y <= 5) {
                if(!this.clearedMask[y][x]) {
                    ++y;
                    continue;
                }

                int color = this.board.tileAt(y, x).piece.color;
                int runLength = 1;
                while(true) {
                    ++y;
                    if(y < 8) {
                        if(!this.clearedMask[y][x]) {
                            break;
                        }
                        if(this.board.tileAt(y, x).piece.color != color) {
                            break;
                        }
                        ++runLength;
                        continue;
                    }
                    break;
                }

                if(runLength < 3) {
                    continue;
                }

                BoardState state = Pools.get(BoardState.class, 100).obtain();
                this.pendingMatches.add(state);
                for(int k = runLength; k > 0; --k) {
                    Gem piece = this.board.tileAt(y - k, x).piece;
                    // A piece linked to another group pulls that whole group into this one: its
                    // members are relinked to state, and the old group leaves pendingMatches and
                    // returns to the pool. A cross of two 3-runs sharing one piece thus becomes a
                    // single 5-piece group. A piece already in state from an earlier merge in this
                    // run is skipped.
                    BoardState existingState = piece.group;
                    if(existingState != null) {
                        if(existingState != state) {
                            this.pendingMatches.removeValue(existingState, true);
                            BoardState existingGroup = piece.group;
                            if(existingGroup == state) {
                                throw new AssertionError();
                            }

                            for(Gem p : existingGroup.pending) {
                                p.group = state;
                                state.pending.add(p);
                            }

                            Pools.free(existingGroup);
                        }
                        continue;
                    }

                    if(piece.group == null) {
                        piece.group = state;
                        state.pending.add(piece);
                    }
                }
            }
        }

        // Resolve each BoardState group.
        while(this.pendingMatches.size > 0) {
            BoardState groupState = this.pendingMatches.pop();
            // Every group holds at least one full run, so fewer than 3 pieces means the linking
            // broke.
            if(groupState.pending.size() < 3) {
                throw new AssertionError();
            }

            groupState.dirty = false;

            // The group is dirty if any of its pieces reports state 2.
            for(Gem piece : groupState.pending) {
                if(piece.hasAllFlags(2)) {
                    groupState.dirty = true;
                    break;
                }
            }

            // A group that is not dirty is left alone if any piece blocks clearing.
            boolean canClear = true;
            // Only a group with no flagged piece can be held back. A shaking piece then cancels
            // the whole group, whose pieces are unlinked and stay on the board.
            if(!groupState.dirty) {
                Iterator<Gem> it = groupState.pending.iterator();
                boolean anyShaking = false;
                while(it.hasNext()) {
                    if(it.next().isShaking()) {
                        anyShaking = true;
                        break;
                    }
                }

                if(anyShaking) {
                    canClear = false;
                }
            }

            if(!canClear) {
                while(groupState.pending.size() > 0) {
                    groupState.pending.pop().group = null;
                }
            }
            else {
                // A 3-piece group is always one straight run, since merging two runs yields at
                // least 5 pieces. It scores as a length-3 run plus each piece's type points.
                if(groupState.pending.size() == 3) {
                    int score = ScoringManager.computeBonus(3, groupState.dirty) + ScoringManager.bonusForCount(3);

                    for(Gem gem : groupState.pending) {
                        // In arcade mode, a piece that canCollectMultiple starts the cascade
                        // sequence for the whole group. Other pieces pop to 1.15 scale, shrink to
                        // 0.382 after 0.04 s, and fade after BoardState.fadeDelay.
                        if(GameContext.gameSession.currentMode == ModeType.Arcade && EffectSpawner.canCollectMultiple(gem)) {
                            EffectSpawner.playCascadeSequence(groupState.pending, gem);
                            gem.cell.reset(0.1f);
                            gem.cell.notifyNeighbors(0.1f, gem);
                            score += ScoringManager.pointsForType(gem);
                        }
                        else {
                            gem.addAction(Actions.parallel(
                                    Actions.scaleTo(1.15f, 1.15f, 0.04f, Interpolation.pow3Out),
                                    Actions.delay(0.04f,
                                            Actions.scaleTo(0.382f, 0.382f,
                                                    BoardState.scaleDuration, Interpolation.pow3In)),
                                    Actions.delay(BoardState.fadeDelay,
                                            Actions.alpha(0.0f, BoardState.fadeDuration, Interpolation.pow3Out))));
                            gem.addDisappear(0.22f);
                            gem.cell.reset(0.2f);
                            gem.cell.notifyNeighbors(0.2f, gem);
                            gem.explodeNow(null);
                            gem.setDying(true);
                            score += ScoringManager.pointsForType(gem);
                        }
                    }

                    // Spawn floating score text and play the 3-match sound.
                    Gem origin = groupState.pending.get(1);
                    float originX = origin.getCenterX();
                    float originY = origin.getCenterY();
                    int originColor = origin.color;

                    ScoringManager.addScore(score);
                    FloatingText.spawn(score, originX, originY, originColor);
                    SoundManager.playSound(48);
                }
                else {
                    // Find bounding box of the group in grid coordinates.
                    int maxRow = -1;
                    int maxCol = -1;
                    int minRow = 8;
                    int minCol = 8;

                    for(Gem piece : groupState.pending) {
                        int row = piece.getRow();
                        minRow = Math.min(row, minRow);
                        maxRow = Math.max(row, maxRow);
                        int col = piece.getColumn();
                        minCol = Math.min(col, minCol);
                        maxCol = Math.max(col, maxCol);
                        groupState.cells[piece.getRow()][piece.getColumn()] = piece;
                    }

                    // Last start index from which a run of 3 still fits; for example, maxCol 6
                    // gives endCol 4.
                    int endRow = maxRow + 1 - 3;
                    int endCol = maxCol + 1 - 3;

                    // Count for each cell how many runs of 3+ (horizontal and vertical) it belongs to.
                    for(int row = minRow; row <= maxRow; ++row) {
                        for(int col = minCol; col <= endCol; ++col) {
                            if(groupState.cells[row][col] != null) {
                                int run = 1;
                                while(true) {
                                    ++col;
                                    if(col > maxCol) {
                                        break;
                                    }
                                    if(groupState.cells[row][col] == null) {
                                        break;
                                    }
                                    ++run;
                                }

                                if(run >= 3) {
                                    while(run > 0) {
                                        groupState.state[row][col - run] = (byte)(groupState.state[row][col - run] + 1);
                                        --run;
                                    }
                                }
                            }
                        }
                    }

                    for(int col = minCol; col <= maxCol; ++col) {
                        for(int row = minRow; row <= endRow; ++row) {
                            if(groupState.cells[row][col] != null) {
                                int run = 1;
                                while(true) {
                                    ++row;
                                    if(row > maxRow) {
                                        break;
                                    }
                                    if(groupState.cells[row][col] == null) {
                                        break;
                                    }
                                    ++run;
                                }

                                if(run >= 3) {
                                    while(run > 0) {
                                        groupState.state[row - run][col] = (byte)(groupState.state[row - run][col] + 1);
                                        --run;
                                    }
                                }
                            }
                        }
                    }

                    // Cells where a horizontal and a vertical run cross get marked with 1.
                    for(int row = minRow; row <= maxRow; ++row) {
                        for(int col = minCol; col <= maxCol; ++col) {
                            if(groupState.state[row][col] == 2) {
                                groupState.counts[row][col] = 1;
                            }
                            else {
                                groupState.counts[row][col] = 0;
                            }

                            // Zeroed after reading so the pooled BoardState's grid is clean for
                            // its next use.
                            groupState.state[row][col] = 0;
                        }
                    }

                    // The base bonus depends on group size and the flag found earlier; each run of
                    // 3 or more then adds bonusForCount of its length.
                    int scoreBonus = ScoringManager.computeBonus(groupState.pending.size(), groupState.dirty);

                    // Horizontal sub-runs: runs longer than 3 mark one chosen cell with 2 (length 4) or 4.
                    for(int row = minRow; row <= maxRow; ++row) {
                        for(int col = minCol; col <= endCol; ++col) {
                            if(groupState.cells[row][col] != null) {
                                int run = 1;
                                while(true) {
                                    ++col;
                                    if(col > maxCol) {
                                        break;
                                    }
                                    if(groupState.cells[row][col] == null) {
                                        break;
                                    }
                                    ++run;
                                }

                                if(run >= 3) {
                                    BoardState.drawSegment(row, col - run, 1, run);
                                    if(run > 3) {
                                        Gem best = groupState.findBestCell(row, row, col - run, col - 1);
                                        if(best != null) {
                                            // A later mark overwrites an earlier one on the same
                                            // cell, so a vertical mark can replace a horizontal
                                            // one or a crossing's 1; if findBestCell returns null,
                                            // no mark is set.
                                            groupState.counts[best.getRow()][best.getColumn()] = (run == 4 ? 2 : 4);
                                        }
                                    }

                                    scoreBonus += ScoringManager.bonusForCount(run);
                                }
                            }
                        }
                    }

                    // Vertical sub-runs: same logic but along columns, marking 3 for length 4.
                    for(int col = minCol; col <= maxCol; ++col) {
                        for(int row = minRow; row <= endRow; ++row) {
                            if(groupState.cells[row][col] != null) {
                                int run = 1;
                                while(true) {
                                    ++row;
                                    if(row > maxRow) {
                                        break;
                                    }
                                    if(groupState.cells[row][col] == null) {
                                        break;
                                    }
                                    ++run;
                                }

                                if(run >= 3) {
                                    BoardState.drawSegment(row - run, col, run, 1);
                                    if(run > 3) {
                                        Gem best = groupState.findBestCell(row - run, row - 1, col, col);
                                        if(best != null) {
                                            groupState.counts[best.getRow()][best.getColumn()] = (run == 4 ? 3 : 4);
                                        }
                                    }

                                    scoreBonus += ScoringManager.bonusForCount(run);
                                }
                            }
                        }
                    }

                    // Marked cells get an update task; all other pieces move toward the nearest marked cell.
                    HashSet<Gem> changedPieces = SetPool.acquire();

                    for(int row = minRow; row <= maxRow; ++row) {
                        for(int col = minCol; col <= maxCol; ++col) {
                            Gem piece = groupState.cells[row][col];
                            if(piece != null) {
                                piece.setDying(true);
                                piece.addTimedAction(0.1f, Actions.action(CheckMatchAction.class));
                                int count = groupState.counts[row][col];

                                if(count != 0) {
                                    piece.retainRef();
                                    // The reference is retained before scheduling, because the
                                    // task runs at 0.37 s, after the 0.1 s match check.
                                    piece.addTimedAction(0.37f, Actions.run(new CellUpdateTask(piece, count, changedPieces)));
                                }
                                else {
                                    // Search outward in the four directions for the nearest marked cell.
                                    Gem target = null;
                                    // Radius grows from 1, and each step tries the four
                                    // BoardState.DX/DY directions at that distance inside the
                                    // bounding box. Every unmarked piece must share a row or
                                    // column with a marked cell; otherwise radius reaches 8 and
                                    // the assertion fires.
                                    int radius = 1;

                                    while(target == null) {
                                        if(radius >= 8) {
                                            throw new AssertionError();
                                        }

                                        for(int i = 0; i < 4; ++i) {
                                            int checkRow = BoardState.DX[i] * radius + row;
                                            int checkCol = BoardState.DY[i] * radius + col;
                                            if(checkRow >= minRow && checkRow <= maxRow &&
                                                    checkCol >= minCol && checkCol <= maxCol &&
                                                    groupState.counts[checkRow][checkCol] != 0) {
                                                target = groupState.cells[checkRow][checkCol];
                                                break;
                                            }
                                        }

                                        ++radius;
                                    }

                                    // Slides the piece onto the marked cell after 0.1 s and
                                    // removes it at 0.34 s.
                                    piece.addAction(Actions.delay(0.1f,
                                            Actions.moveTo(target.getX(), target.getY(),
                                                    BoardState.moveDuration, Interpolation.pow3In)));
                                    piece.addDisappear(0.34f);
                                }

                                piece.cell.reset(0.1f);
                                piece.cell.notifyNeighbors(0.1f, piece);
                                // Marked and sliding pieces alike explode and add their type
                                // points.
                                piece.explodeWith(0.1f, null, changedPieces);
                                scoreBonus += ScoringManager.pointsForType(piece);
                            }
                        }
                    }

                    // Clears the grid so the pooled BoardState starts empty when obtained again.
                    for(int row = minRow; row <= maxRow; ++row) {
                        for(int col = minCol; col <= maxCol; ++col) {
                            groupState.cells[row][col] = null;
                        }
                    }

                    int originColor = groupState.pending.get(0).color;

                    ScoringManager.addScore(scoreBonus);
                    // X is taken from rows and Y from columns; for example, rows 2 to 4 give
                    // (2+4+1)*30 = 210.
                    float centerX = (minRow + maxRow + 1) * 30;
                    float centerY = (minCol + maxCol + 1) * 30;
                    FloatingText.spawn(scoreBonus, centerX, centerY, originColor);
                    SoundManager.playSound(49);
                }

                // Push surrounding gems away from the cleared area.
                // Use a HashSet to deduplicate neighbours that border multiple cleared pieces.
                for(int idx = 0; idx < groupState.pending.size(); ++idx) {
                    Gem piece = groupState.pending.get(idx);
                    // A new set is made per cleared piece, so duplicates are removed only among
                    // one piece's neighbours, and a neighbour bordering two cleared pieces is
                    // pushed once for each.
                    HashSet<Gem> neighbors = new HashSet<>();

                    Tile cell = piece.cell;
                    if(cell != null) {
                        Board board = cell.board;
                        if(board.isPlayable(cell.column, cell.row - 1) && board.tileAt(cell.column, cell.row - 1).piece != null) {
                            neighbors.add(board.tileAt(cell.column, cell.row - 1).piece);
                        }

                        if(board.isPlayable(cell.column - 1, cell.row) && board.tileAt(cell.column - 1, cell.row).piece != null) {
                            neighbors.add(board.tileAt(cell.column - 1, cell.row).piece);
                        }

                        if(board.isPlayable(cell.column + 1, cell.row) && board.tileAt(cell.column + 1, cell.row).piece != null) {
                            neighbors.add(board.tileAt(cell.column + 1, cell.row).piece);
                        }

                        if(board.isPlayable(cell.column, cell.row + 1) && board.tileAt(cell.column, cell.row + 1).piece != null) {
                            neighbors.add(board.tileAt(cell.column, cell.row + 1).piece);
                        }
                    }

                    // Pieces of the group itself are not pushed.
                    neighbors.removeAll(groupState.pending);
                    for(Gem neighbor : neighbors) {
                        // Only moving neighbours are pushed: 30 is added to velocity along the
                        // unit vector from the cleared piece to the neighbour. For example, a
                        // neighbour directly to the right gains 30 in velocityX.
                        if(neighbor.moving) {
                            float dx = neighbor.getX() - piece.getX();
                            float dy = neighbor.getY() - piece.getY();
                            float pixelDistance = (float)Math.sqrt(dx * dx + dy * dy);
                            neighbor.velocityX += dx / pixelDistance * 30.0f;
                            neighbor.velocityY += dy / pixelDistance * 30.0f;
                        }
                    }
                }
            }

            // Unlinks every remaining piece so the next call can group them again; for a held-back
            // group the list is already empty here.
            while(groupState.pending.size() > 0) {
                groupState.pending.pop().group = null;
            }

            // Returns the group to its pool once all its pieces are unlinked.
            Pools.free(groupState);
        }
    }
}
