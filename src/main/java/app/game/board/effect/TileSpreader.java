/*
 * Clears a special gem by sending line waves across the board. A factory fills a pooled action and
 * attaches it to the gem's level. When that action executes, it marks the gem as dying and adds
 * one or more SpreadWave actions to the board. It also makes the tiles within seven cells move,
 * with a delay, along the affected rows and columns. Each SpreadWave then advances two fronts
 * outward from its start point every frame. Those fronts damage tiles through Walker paths, push
 * nearby gems aside, and explode the gems they pass until the wave leaves the board and its linger
 * time runs out.
 */
package app.game.board.effect;

import app.game.Dimensions;
import app.ingame.hud.GameBoard;
import game.board.action.OnceAction;
import app.game.effects.EffectSpawner;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import app.board.tile.Board;
import app.board.tile.Tile;
import app.board.tile.Walker;
import app.match.board.SetPool;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.HashSet;

// Spawns line waves from a special gem and moves the surrounding tiles
public class TileSpreader extends OnceAction {

    public Gem gem;
    public float startX, startY;
    /**
     * A rows value of 0 selects a vertical wave only and a columns value of 0 a horizontal wave
     * only; otherwise rows × columns points each get both waves.
     */
    public int rows, columns;
    public int gemType, gemColor;
    /**
     * This set is handed to every wave the action creates, so gems added by one wave are skipped
     * by the others.
     */
    public HashSet<Gem> excluded;

    // Factory methods for creating spread effects
    public static void spawn(Gem gem, float x, float y, int rows, int columns, HashSet<Gem> excluded) {
        // The instance comes from the Actions pool, so every field that execute reads is assigned
        // here.
        TileSpreader action = Actions.action(TileSpreader.class);
        action.gem = gem;
        action.startX = x;
        action.startY = y;
        action.rows = rows;
        action.columns = columns;
        action.excluded = excluded;
        // The level the action is added to becomes the action's actor, and execute casts that
        // actor to GameBoard.
        gem.getLevel().addAction(action);
    }

    public static void spawnFromCell(Gem gem, int col, int row, int rows, int columns, HashSet<Gem> excluded) {
        spawn(gem, Board.columnX(col), Board.rowY(row), rows, columns, excluded);
    }

    public static void spawnFor(Gem gem, HashSet<Gem> excluded) {
        float x = gem.getX();
        float y = gem.getY();
        // This retained reference is matched by the releaseRef call in execute.
        gem.retainRef();

        // Create different spread patterns based on gem type
        switch (gem.type) {
            case 1:  // Both directions
                // Type 1 uses a 1×1 grid, which gives one vertical and one horizontal wave from
                // the gem's own cell.
                spawn(gem, x, y, 1, 1, excluded);
                break;
            case 2:  // Horizontal wave only
                spawn(gem, x, y, 1, 0, excluded);
                break;
            case 3:  // Vertical wave only
                spawn(gem, x, y, 0, 1, excluded);
                break;
        }
    }

    @Override
    public void execute() {
        GameBoard board = (GameBoard)actor;
        // The color and type are copied before releaseRef, and every wave below is built from
        // these copies.
        gemColor = gem.color;
        gemType = gem.type;
        gem.releaseRef();

        // Prepare gem for destruction if not already dying
        if(!gem.isDying()) {
            gem.addDisappear(0.22f);
            gem.setDying(true);
            EffectSpawner.playScoreEffect(gem);
        }

        // Spawn wave effects based on pattern
        if(rows == 0) {  // Vertical wave
            // Waves start at the centre of the cell, half a cell in from its lower-left corner.
            board.addAction(SpreadWave.create(gemColor, gemType, startX + Dimensions.cellSize/2, startY + Dimensions.cellSize/2, true, excluded));
        } else if(columns == 0) {  // Horizontal waves
            board.addAction(SpreadWave.create(gemColor, gemType, startX + Dimensions.cellSize/2, startY + Dimensions.cellSize/2, false, excluded));
        } else {  // Both directions for each cell
            // For example, rows=2 and columns=3 gives six points and twelve waves.
            for(int row = 0; row < rows; row++) {
                for(int col = 0; col < columns; col++) {
                    // Create both vertical and horizontal waves for each point
                    board.addAction(SpreadWave.create(gemColor, gemType, startX + Dimensions.cellSize/2 + col * Dimensions.cellSize, startY + Dimensions.cellSize/2 + row * Dimensions.cellSize, true, excluded));
                    board.addAction(SpreadWave.create(gemColor, gemType, startX + Dimensions.cellSize/2 + col * Dimensions.cellSize, startY + Dimensions.cellSize/2 + row * Dimensions.cellSize, false, excluded));
                }
            }
        }

        // Initiate tile movement cascade
        int startCol = Board.toColumn(Math.round(startX) + Dimensions.cellSize/2);
        int startRow = Board.toRow(Math.round(startY) + Dimensions.cellSize/2);

        // The 0.53 duration matches the time a SpreadWave keeps sweeping after leaving the board.
        // canSelect guards the index range as well as whether the tile can be selected.
        if(board.canSelect(startCol, startRow)) {
            board.getTile(startCol, startRow).moveIn(0.53f);
        }

        // Spread movement outward from center point
        for(int i = 1; i < 8; i++) {
            for(int j = 0; j < rows; j++) {
                if(board.canSelect(startCol+i, startRow+j)) {
                    board.getTile(startCol+i, startRow+j).moveWithDelay(0.53f, false);
                }
                if(board.canSelect(startCol-i, startRow+j)) {
                    board.getTile(startCol-i, startRow+j).moveWithDelay(0.53f, false);
                }
            }
            for(int j = 0; j < columns; j++) {
                if(board.canSelect(startCol+j, startRow+i)) {
                    board.getTile(startCol+j, startRow+i).moveWithDelay(0.53f, true);
                }
                if(board.canSelect(startCol+j, startRow-i)) {
                    board.getTile(startCol+j, startRow-i).moveWithDelay(0.53f, true);
                }
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        // The remaining fields are all reassigned by spawn before the next execute.
        gem = null;
        gemType = gemColor = 0;
    }

    // Wave action for spreading destruction effects
    public static class SpreadWave extends Action {
        /**
         * The mode field receives the gem type, and both values are passed unchanged to
         * applyDamage and explode.
         */
        public int color, mode;
        public float elapsed, startX, startY;
        public boolean finished, vertical;
        /**
         * (minCol, maxCol) holds the column and row the forward front has reached, and (minRow,
         * maxRow) holds those of the backward front. Each pair starts one step before the start
         * cell, so the first advance lands both fronts on it.
         */
        public int minRow, maxRow, minCol, maxCol;
        public Walker forwardPath, backwardPath;
        /**
         * These flags are indexed by row for a vertical wave and by column for a horizontal one.
         * Lines marked true are skipped by flagCell.
         */
        public boolean[] filled;
        public HashSet<Gem> ignored;

        public static SpreadWave create(int color, int mode, float x, float y,
                                        boolean vertical, HashSet<Gem> ignored) {
            SpreadWave wave = Actions.action(SpreadWave.class);
            wave.color = color;
            wave.mode = mode;
            wave.vertical = vertical;

            // Set initial wave boundaries
            wave.minRow = Board.toColumn(x) + (vertical ? 0 : 1);
            wave.maxRow = Board.toRow(y) + (vertical ? 1 : 0);
            wave.minCol = Board.toColumn(x) - (vertical ? 0 : 1);
            wave.maxCol = Board.toRow(y) - (vertical ? 1 : 0);
            wave.startX = x;
            wave.startY = y;

            // Initialize tracking arrays
            wave.filled = new boolean[8];
            // When no set is passed in, one is taken from SetPool. The set is given back to
            // SetPool when the wave finishes.
            wave.ignored = ignored != null ? ignored : SetPool.acquire();

            // Setup wave propagation paths
            wave.forwardPath = wave.forwardPath == null ? new Walker() : wave.forwardPath;
            wave.backwardPath = wave.backwardPath == null ? new Walker() : wave.backwardPath;

            int initialCol = wave.maxCol;
            int initialRow = wave.minCol;
            Walker.Direction direction = vertical ? Walker.Direction.up : Walker.Direction.right;
            wave.forwardPath.column = initialRow;
            wave.forwardPath.row = initialCol;
            wave.forwardPath.direction = direction;
            wave.forwardPath.lastTile = null;

            initialRow = Board.toRow(y);
            initialCol = Board.toColumn(x);
            direction = vertical ? Walker.Direction.down : Walker.Direction.left;
            wave.backwardPath.column = initialCol;
            wave.backwardPath.row = initialRow;
            wave.backwardPath.direction = direction;
            wave.backwardPath.lastTile = null;

            return wave;
        }

        // Per-frame update; returns true once the wave is done
        @Override
        public boolean act(float delta) {
            if(finished) return true;

            // This value is the distance covered, not a speed, e.g. an elapsed time of 0.2 gives
            // 210 units.
            float waveSpeed = 1050 * elapsed;

            // Handle vertical wave propagation
            if(vertical && ((startY + waveSpeed - Dimensions.cellSize / 2 < 480f) || (startY - waveSpeed + Dimensions.cellSize / 2 > 0))) {
                if(Board.toRow(startY + waveSpeed - Dimensions.cellSize / 2) > maxCol) {
                    maxCol++;
                    maxRow--;

                    if(((GameBoard)actor).isOnBoard(minCol, maxCol)) {
                        Tile boundary = ((GameBoard)actor).getTile(minCol, maxCol);
                        // The flag records whether the boundary tile has a non-zero state, and a
                        // set flag shields gems on that line.
                        filled[maxCol] = boundary.state != 0;
                        // Gems beside the boundary tile are pushed away from it, with strength 90
                        // for adjacent cells and 50 for cells two away.
                        addJitter(boundary, boundary.getLeft(), 90f);
                        addJitter(boundary, boundary.getLeft() != null ? boundary.getLeft().getLeft() : null, 50f);
                        addJitter(boundary, boundary.getRightTile(), 90f);
                        addJitter(boundary, boundary.getRightTile() != null ? boundary.getRightTile().getRightTile() : null, 50f);

                        // The walker is drained up to the front cell, and each tile it yields is
                        // damaged with the wave's color and mode.
                        while(forwardPath.hasTargetAhead(minCol, maxCol)) {
                            Tile target = forwardPath.nextTarget(minCol, maxCol);
                            target.applyDamage(0, color, mode);
                        }
                    }

                    // After the first advance both fronts sit on the start cell, and this check
                    // keeps that cell from being processed twice.
                    if(maxCol != maxRow && ((GameBoard)actor).isOnBoard(minRow, maxRow)) {
                        Tile boundary = ((GameBoard)actor).getTile(minRow, maxRow);
                        filled[maxRow] = boundary.state != 0;
                        addJitter(boundary, boundary.getLeft(), 90f);
                        addJitter(boundary, boundary.getLeft() != null ? boundary.getLeft().getLeft() : null, 50f);
                        addJitter(boundary, boundary.getRightTile(), 90f);
                        addJitter(boundary, boundary.getRightTile() != null ? boundary.getRightTile().getRightTile() : null, 50f);

                        while(backwardPath.hasTargetAhead(minRow, maxRow)) {
                            Tile target = backwardPath.nextTarget(minRow, maxRow);
                            target.applyDamage(0, color, mode);
                        }
                    }
                }

                // Each of the eight cells in the wave's column is tested, and flagCell itself
                // decides by distance which gems are hit.
                for(int i = 0; i < 8; i++) {
                    flagCell(minCol, i, waveSpeed);
                }
            }
            // Handle horizontal wave propagation
            else if(!vertical && ((startX - waveSpeed > 0) || (startX + waveSpeed < 480f))) {
                if(Board.toRow(startX + waveSpeed) > minCol) {
                    minCol++;
                    minRow--;

                    if(((GameBoard)actor).isOnBoard(minCol, maxCol)) {
                        Tile boundary = ((GameBoard)actor).getTile(minCol, maxCol);
                        filled[minCol] = boundary.state != 0;
                        addJitter(boundary, boundary.getUp(), 90f);
                        addJitter(boundary, boundary.getDown(), 90f);
                        addJitter(boundary, boundary.getDown() != null ? boundary.getDown().getDown() : null, 50f);

                        while(forwardPath.hasTargetAhead(minCol, maxCol)) {
                            Tile target = forwardPath.nextTarget(minCol, maxCol);
                            target.applyDamage(0, color, mode);
                        }
                    }

                    if(minCol != minRow && ((GameBoard)actor).isOnBoard(minRow, maxRow)) {
                        Tile boundary = ((GameBoard)actor).getTile(minRow, maxRow);
                        filled[minRow] = boundary.state != 0;
                        addJitter(boundary, boundary.getUp() != null ? boundary.getUp().getUp() : null, 50f);
                        addJitter(boundary, boundary.getDown(), 90f);
                        addJitter(boundary, boundary.getDown() != null ? boundary.getDown().getDown() : null, 50f);

                        while(backwardPath.hasTargetAhead(minRow, maxRow)) {
                            Tile target = backwardPath.nextTarget(minRow, maxRow);
                            target.applyDamage(0, color, mode);
                        }
                    }
                }

                // The loop covers the columns both fronts have swept so far. For example, with a
                // start column of 3 and minCol at 5, minRow is at 1 and the loop flags columns 5,
                // 4, 1 and 2.
                for(int i = 0; i < minCol - Board.toColumn(startX); i++) {
                    for(int j = 0; j < 8; j++) {
                        flagCell(minCol - i, j, waveSpeed);
                        flagCell(minRow + i, j, waveSpeed);
                    }
                }
            }
            else if(elapsed < 0.53f) {
                if(vertical) {
                    for(int i = 0; i < 8; i++) {
                        flagCell(minCol, i, waveSpeed);
                    }
                } else {
                    for(int i = 0; i < minCol - Board.toColumn(startX); i++) {
                        for(int j = 0; j < 8; j++) {
                            flagCell(minCol - i, j, waveSpeed);
                            flagCell(minRow + i, j, waveSpeed);
                        }
                    }
                }
            } else {
                // Finish action
                SetPool.release(ignored);
                // Once this is set, each later act call returns true at once.
                finished = true;
            }

            // Each call adds at most 0.02 s, so a long frame moves the front no more than 21
            // units.
            elapsed += Math.min(0.02f, delta);
            return finished;
        }

        // Restart: clears progress and the filled flags
        @Override
        public void restart() {
            // Only the progress and the flags are reset here; the bounds and walkers keep their
            // current positions.
            elapsed = 0;
            finished = false;
            for(int i = 0; i < filled.length; i++) {
                filled[i] = false;
            }
        }

        public final void flagCell(int col, int row, float distance) {
            if(((GameBoard)actor).grid.isPlayable(col, row) && ((GameBoard)actor).grid.tiles[col][row].piece != null) {
                Gem gem = ((GameBoard)actor).grid.tiles[col][row].piece;

                // A gem qualifies only if it is not ignored, lies below 800 minus the board's y,
                // is not dying or locked, lacks flag 32, and is not heavy.
                if(gem != null && (ignored == null || !ignored.contains(gem))
                        && gem.getTop() < 800f - actor.getY() && !gem.isDying() && !gem.hasAllFlags(32) && !gem.isLocked() && GemUtil.isNotHeavy(gem)) {

                    int tileCol = Board.toColumn(gem.getCenterX());
                    int tileRow = Board.toRow(gem.getCenterY());

                    if(((GameBoard)actor).isOnBoard(tileCol, tileRow)) {
                        if(vertical && filled[tileRow]) return;
                        if(!vertical && filled[tileCol]) return;
                    }

                    // Check if tile is in affected area
                    if(vertical && Math.abs(gem.getCenterX() - startX) > 30f) return;
                    // A horizontal wave accepts a gem when it is still and within 30 of startY. It
                    // also accepts a shaking gem 0..50 above startY, or any gem less than 30 below
                    // startY.
                    if(!vertical && (gem.isShaking() || !(Math.abs(gem.getCenterY() - startY) < 30f)) && (!gem.isShaking() || !(gem.getCenterY() - startY < 50f) || !(gem.getCenterY() >= startY)) && (!(startY - gem.getCenterY() < 30f) || !(gem.getCenterY() < startY))) {
                        return;
                    }

                    // A gem is hit once the front has reached it along the wave's axis, e.g. after
                    // 0.1 s the distance is 105, so a gem 90 units away is hit.
                    if(vertical && Math.abs(gem.getCenterY() - startY) < distance ||
                            !vertical && Math.abs(gem.getCenterX() - startX) < distance) {
                        if(gem.owner != null) {
                            gem.owner.release();
                        }

                        // Check if tile can explode before applying damage
                        if (!GemUtil.canExplode(gem)) {
                            // Gems that cannot explode get effect 20 instead.
                            gem.startEffect(20);
                        } else {
                            gem.explode(0, color, mode, null);
                        }

                        if(GemUtil.isLockedGem(gem)) {
                            // Adding the gem to the set keeps later calls, including those from
                            // waves that share the set, from hitting it again.
                            ignored.add(gem);
                        }

                        if(gem.type != 4 && !GemUtil.isLockedGem(gem)) {
                            // Marking the gem dying makes later flagCell calls skip it through the
                            // isDying check; type-4 gems and locked gems are left as they are.
                            gem.setDying(true);
                        }
                    }
                }
            }
        }

        /**
         * The push adds a velocity of the given strength, directed from the centre tile toward the
         * neighbour's gem. For example, a gem 60 units to the right with strength 90 gains 90 in
         * velocityX.
         */
        public final void addJitter(Tile center, Tile neighbor, float strength) {
            if(neighbor != null) {
                Gem gem = neighbor.piece;
                if(gem != null && gem.canBeMatched()) {
                    float x = gem.getX();
                    float y = gem.getY();
                    float vec = (float)Math.sqrt((x - center.getX()) * (x - center.getX()) + (y - center.getY()) * (y - center.getY()));
                    gem.velocityX += (x - center.getX()) / vec * strength;
                    gem.velocityY += (y - center.getY()) / vec * strength;
                }
            }
        }

        @Override
        public void reset() {
            super.reset();
            // The bounds, start point and ignored set are reassigned by create, and the Walker
            // objects are kept for reuse.
            color = mode = 0;
            vertical = false;
        }
    }
}
