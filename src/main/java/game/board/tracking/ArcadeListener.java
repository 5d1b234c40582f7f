/*
 * Tracks goal progress by keeping two counts per goal in the shared GameStateHolder maps: a main
 * count under the goal key and a shadow count under the key plus 1000000. Removal, change and
 * merge events move main counts, touching shadows only when flagged immediate or clear, then may
 * set goalsMet through checkCleared; add, set and clear events mostly move shadows and may set
 * shadowGoalsMet. onBoardSet must run first, since it fills the board and topRows that onTick
 * reads; onTick then collects objects from column tops and queues new ones while kind 14 or 15
 * goals remain.
 */
package game.board.tracking;

import app.game.boot.GameHelper;
import app.ingame.hud.GameBoard;
import game.board.action.QueueSpawnAction;
import game.board.action.CollectObjectAction;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import game.state.GameStateHolder;
import app.board.tile.Tile;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ArcadeListener extends EmptyListener {
    /**
     * Set once a spawn of the target object is queued so onTick doesn't queue another; cleared
     * when a top-row object starts being collected.
     */
    public boolean spawnQueued;
    public GameBoard board;
    /**
     * Per column, the lowest row index whose tile is selectable, or 0 if none is; onTick checks
     * the tile at this row for objects to collect.
     */
    public int[] topRows;

    @Override
    public void onBoardSet(GameBoard board) {
        this.board = board;
        this.topRows = new int[8];
        // Per column, the highest selectable row, defaulting to 7; a placed object goes on the
        // tile at this row.
        int[] topEmptyIndex = new int[8];
        // Column indices 0 to 7, shuffled below so placement tries the columns in random order.
        int[] randomOrder = new int[8];
        int elementsFound = 0;

        int i;
        for (i = 0; i < 8; ++i) {
            randomOrder[i] = i;
        }

        for (i = 0; i < 8; ++i) {
            this.topRows[i] = 0;
            topEmptyIndex[i] = 7;

            for (int j = 0; j < 8; ++j) {
                if (this.board.getTile(i, j).selectable) {
                    this.topRows[i] = j;
                    break;
                }
            }

            for (int j = 7; j >= 0; --j) {
                if (this.board.getTile(i, j).selectable) {
                    topEmptyIndex[i] = j;
                    break;
                }
            }
        }

        // Scans each column from row 7 down to its topRows row for a collectable object on a
        // selectable tile; finding one anywhere skips placement.
        for (i = 0; i < 8; ++i) {
            for (int j = 7; j >= this.topRows[i]; --j) {
                if (this.board.getTile(i, j).selectable && this.board.getTile(i, j).piece != null && GemUtil.isCollectableObject(this.board
                    .getTile(i, j).piece)) {
                    elementsFound = 1;
                    break;
                }
            }

            if (elementsFound != 0) {
                break;
            }
        }

        // An object is placed only when none is on the board and a kind 14 or 15 goal still has
        // shadow count left.
        if (elementsFound == 0 && this.getTargetKind() != 0) {
            int pos = 0;
            boolean placementComplete = false;
            GameHelper.shuffle(randomOrder, MathUtils.random);

            // Each pass tries one shuffled column at its topEmptyIndex tile; the tile qualifies
            // when it is selectable, its state is outside the listed values and it holds a type 0
            // piece, which is then retyped to the target kind.
            while (true) {
                Tile cell = GameBoard.instance.getTile(randomOrder[pos], topEmptyIndex[randomOrder[pos]]);
                boolean useableCell = false;
                if (cell.selectable) {
                    switch (cell.state) {
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 16:
                        case 17:
                        case 19:
                        case 21:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                            break;
                        default:
                            useableCell = true;
                    }
                }

                if (useableCell && cell.piece != null && cell.piece.type == 0) {
                    cell.piece.setType(this.getTargetKind());
                    placementComplete = true;
                }

                ++pos;
                // Once all 8 columns have failed, the exception is thrown before randomOrder could
                // be indexed past its end.
                if (pos >= 8 && !placementComplete) {
                    throw new GdxRuntimeException("No free cell found to put there object");
                }

                if (placementComplete) {
                    return;
                }
            }
        }
    }

    /**
     * Types 0 to 3, 8 and 9 count by piece colour in flagGoalsLeft, every other type by type in
     * specialGoalsLeft; only the shadow count is decremented, and only when the main key exists.
     */
    @Override
    public void onPieceAdded(Gem piece) {
        if (piece.type != 0 && piece.type != 1 && piece.type != 2 && piece.type != 3 && piece.type != 8 && piece.type != 9) {
            if (GameStateHolder.specialGoalsLeft.containsKey(piece.type)) {
                GameStateHolder.specialGoalsLeft.put(piece.type + 1000000, GameStateHolder.specialGoalsLeft.get(piece.type + 1000000) - 1);
            }
        } else if (GameStateHolder.flagGoalsLeft.containsKey(piece.color)) {
            GameStateHolder.flagGoalsLeft.put(piece.color + 1000000, GameStateHolder.flagGoalsLeft.get(piece.color + 1000000) - 1);
        }

        // Any shadow change may complete the whole shadow set, so shadowGoalsMet is set here;
        // nothing in this class resets it.
        if (this.allCleared(true)) {
            GameStateHolder.shadowGoalsMet = true;
        }

    }

    /**
     * Runs only while a goal for kind 14 or 15 is tracked. For each column it checks the top tile:
     * an idle collectable piece there is marked dying, retained and given a collect action after
     * 0.15 seconds, and the search stops. Otherwise, if no spawn is pending, the rest of that
     * column is scanned for any other object.
     */
    @Override
    public void onTick(float delta) {
        if (GameStateHolder.specialGoalsLeft.containsKey(14) || GameStateHolder.specialGoalsLeft.containsKey(15)) {
            boolean found = false;

            for (int i = 0; i < 8; ++i) {
                Gem p = this.board.getTile(i, this.topRows[i]).piece;
                if (p != null && GemUtil.isCollectableObject(p)) {
                    // A piece that is not idle is left alone but still counts as found, so no new
                    // object is queued while it finishes.
                    if (p.isIdle()) {
                        this.spawnQueued = false;
                        p.setDying(true);
                        p.retainRef();
                        p.addAction(Actions.delay(0.15F, Actions.action(CollectObjectAction.class)));
                    }
                    found = true;
                    break;
                }

                if (!this.spawnQueued && !found) {
                    for (int j = 7; j >= this.topRows[i]; --j) {
                        if (this.board.getTile(i, j).selectable && this.board.getTile(i, j).piece != null && GemUtil.isCollectableObject(this.board
                            .getTile(i, j).piece)) {
                            found = true;
                            break;
                        }
                    }
                }
            }

            // With no object anywhere and shadow count left, a spawn of the target kind is queued
            // on the board after 0.5 seconds, and spawnQueued blocks repeats until a collection
            // clears it.
            if (!this.spawnQueued && !found && this.getTargetKind() != 0) {
                QueueSpawnAction showApple = Actions.action(QueueSpawnAction.class);
                showApple.board = this.board;
                showApple.type = this.getTargetKind();
                this.board.addAction(Actions.delay(0.5F, showApple));
                this.spawnQueued = true;
            }

        }
    }

    /**
     * Decrements the shadow count for layer and, when GameHelper reports a paired kind that is
     * tracked, that kind's shadow count too; main counts are untouched.
     */
    @Override
    public void onCellSet(Tile cell, int layer, int reason) {
        if (GameStateHolder.layerGoalsLeft.containsKey(layer)) {
            GameStateHolder.layerGoalsLeft.put(layer + 1000000, GameStateHolder.layerGoalsLeft.get(layer + 1000000) - 1);
        }

        if (GameHelper.hasPairedKind(layer) && GameStateHolder.layerGoalsLeft.containsKey(GameHelper.pairedKind(layer))) {
            GameStateHolder.layerGoalsLeft.put(GameHelper.pairedKind(layer) + 1000000, GameStateHolder.layerGoalsLeft.get(GameHelper.pairedKind(layer) + 1000000) - 1);
        }

        if (this.allCleared(true)) {
            GameStateHolder.shadowGoalsMet = true;
        }

    }

    /**
     * Consumes one main count of the old kind and adds a goal of one for layer, raising both its
     * total in typeGoals and its remaining count; with immediate set, DecrementMainShadow and
     * IncrementMainShadow run at once. For example, kind 4 with 3 left and layer 5 with total 2
     * and 1 left end as kind 4 with 2 left and layer 5 with total 3 and 2 left.
     */
    @Override
    public void onCellChanged(Tile cell, int kind, int layer, boolean immediate) {
        if (GameStateHolder.typeGoalsLeft.containsKey(kind)) {
            GameStateHolder.typeGoalsLeft.put(kind, GameStateHolder.typeGoalsLeft.get(kind) - 1);
            if (immediate) {
                (new DecrementMainShadow(kind)).run();
            }
        }

        if (GameStateHolder.typeGoals.containsKey(layer)) {
            GameStateHolder.typeGoals.put(layer, GameStateHolder.typeGoals.get(layer) + 1);
            GameStateHolder.typeGoalsLeft.put(layer, GameStateHolder.typeGoalsLeft.get(layer) + 1);
            if (immediate) {
                (new IncrementMainShadow(layer)).run();
            }
        }

        this.checkCleared();
    }

    /**
     * Decrements only the shadow count for layer, but for reason adds one to the total, the main
     * remaining count and the shadow count together, so main and shadow stay in step for that
     * goal; both of reason's shadow keys must already exist.
     */
    @Override
    public void onCellCleared(Tile cell, int layer, int reason) {
        if (GameStateHolder.typeGoalsLeft.containsKey(layer)) {
            GameStateHolder.typeGoalsLeft.put(layer + 1000000, GameStateHolder.typeGoalsLeft.get(layer + 1000000) - 1);
        }

        if (GameStateHolder.typeGoals.containsKey(reason)) {
            GameStateHolder.typeGoals.put(reason, GameStateHolder.typeGoals.get(reason) + 1);
            GameStateHolder.typeGoalsLeft.put(reason, GameStateHolder.typeGoalsLeft.get(reason) + 1);
            GameStateHolder.typeGoalsLeft.put(reason + 1000000, GameStateHolder.typeGoalsLeft.get(reason + 1000000) + 1);
        }

        if (this.allCleared(true)) {
            GameStateHolder.shadowGoalsMet = true;
        }

    }

    /**
     * Uses the same type split as onPieceAdded but decrements main counts; with immediate set,
     * CopyPieceColorCount copies the new main value into the colour's shadow key, and
     * CopyPieceKindCount runs for type goals.
     */
    @Override
    public void onPieceRemoved(Gem piece, boolean immediate) {
        if (piece.type != 0 && piece.type != 1 && piece.type != 2 && piece.type != 3 && piece.type != 8 && piece.type != 9) {
            if (GameStateHolder.specialGoalsLeft.containsKey(piece.type)) {
                GameStateHolder.specialGoalsLeft.put(piece.type, GameStateHolder.specialGoalsLeft.get(piece.type) - 1);
                if (immediate) {
                    (new CopyPieceKindCount(piece)).run();
                }
            }
        } else if (GameStateHolder.flagGoalsLeft.containsKey(piece.color)) {
            GameStateHolder.flagGoalsLeft.put(piece.color, GameStateHolder.flagGoalsLeft.get(piece.color) - 1);
            if (immediate) {
                (new CopyPieceColorCount(piece)).run();
            }
        }

        this.checkCleared();
    }

    /**
     * Decrements the main remaining count for layer and its tracked paired kind, with clear
     * running the runnables that lower the matching shadow counts. A merge with reason 2 also adds
     * one to the goal for kind 2 and its paired kind, in both layerGoals and main layerGoalsLeft,
     * and raises their shadows when clear is set.
     */
    @Override
    public void onCellMerged(Tile cell, int layer, int reason, boolean clear) {
        if (GameStateHolder.layerGoalsLeft.containsKey(layer)) {
            GameStateHolder.layerGoalsLeft.put(layer, GameStateHolder.layerGoalsLeft.get(layer) - 1);
            if (clear) {
                (new DecrementLinkedShadow(layer)).run();
            }
        }

        if (GameHelper.hasPairedKind(layer) && GameStateHolder.layerGoalsLeft.containsKey(GameHelper.pairedKind(layer))) {
            GameStateHolder.layerGoalsLeft.put(GameHelper.pairedKind(layer), GameStateHolder.layerGoalsLeft.get(GameHelper.pairedKind(layer)) - 1);
            if (clear) {
                (new DecrementLinked(GameHelper.pairedKind(layer))).run();
            }
        }

        if (reason == 2) {
            if (GameStateHolder.layerGoals.containsKey(reason)) {
                GameStateHolder.layerGoals.put(reason, GameStateHolder.layerGoals.get(reason) + 1);
                GameStateHolder.layerGoalsLeft.put(reason, GameStateHolder.layerGoalsLeft.get(reason) + 1);
                if (clear) {
                    (new IncrementLinked(reason)).run();
                }
            }

            if (GameHelper.hasPairedKind(reason) && GameStateHolder.layerGoals.containsKey(GameHelper.pairedKind(reason))) {
                GameStateHolder.layerGoals.put(GameHelper.pairedKind(reason), GameStateHolder.layerGoals.get(GameHelper.pairedKind(reason)) + 1);
                GameStateHolder.layerGoalsLeft.put(GameHelper.pairedKind(reason), GameStateHolder.layerGoalsLeft.get(GameHelper.pairedKind(reason)) + 1);
                if (clear) {
                    (new IncrementLinkedShadow(GameHelper.pairedKind(reason))).run();
                }
            }
        }

        this.checkCleared();
    }

    // Keys offset by 1000000 hold the shadow counts; the flag picks which set is checked.
    public final boolean allCleared(boolean shadow) {

        // Only keys below 1000000 are iterated as goals, so shadow entries are not checked on
        // their own; any remaining count above zero returns false, and empty maps return true.
        // Each main key needs its shadow key when shadow is true, or unboxing the missing value
        // throws. For example, flagGoalsLeft {3=0, 1000003=2} is cleared for main but not for
        // shadow.
        for (Integer i : GameStateHolder.flagGoalsLeft.keySet()) {
            if (i < 1000000 && GameStateHolder.flagGoalsLeft.get(!shadow ? i : i + 1000000) > 0) {
                return false;
            }
        }

        for (Integer i : GameStateHolder.specialGoalsLeft.keySet()) {
            if (i < 1000000 && GameStateHolder.specialGoalsLeft.get(!shadow ? i : i + 1000000) > 0) {
                return false;
            }
        }

        for (Integer i : GameStateHolder.typeGoalsLeft.keySet()) {
            if (i < 1000000 && GameStateHolder.typeGoalsLeft.get(!shadow ? i : i + 1000000) > 0) {
                return false;
            }
        }

        for (Integer i : GameStateHolder.layerGoalsLeft.keySet()) {
            if (i < 1000000 && GameStateHolder.layerGoalsLeft.get(!shadow ? i : i + 1000000) > 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets goalsMet from the main counts only; it never resets the flag to false.
     */
    public final void checkCleared() {
        if (this.allCleared(false)) {
            GameStateHolder.goalsMet = true;
        }

    }

    /**
     * Reads shadow counts only: returns 14 while the kind-14 shadow count is positive, else 15
     * while kind 15 has some left, else 0. For example, shadow counts of 0 and 2 give 15.
     */
    public final int getTargetKind() {
        int apples = 0;
        if (GameStateHolder.specialGoalsLeft.containsKey(1000014)) {
            apples = GameStateHolder.specialGoalsLeft.get(1000014);
        }

        int oranges = 0;
        if (GameStateHolder.specialGoalsLeft.containsKey(1000015)) {
            oranges = GameStateHolder.specialGoalsLeft.get(1000015);
        }

        if (apples <= 0 && oranges <= 0) {
            return 0;
        } else {
            return apples > 0 ? 14 : 15;
        }
    }
}
