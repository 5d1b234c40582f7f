/*
 * Tap-and-drag swap input, tracked separately for up to ten pointers. On touch-down a selectable
 * cell either completes a swap with an already selected orthogonal neighbour, or becomes selected
 * and records its start. A drag past 24 units then tries a swap with the neighbour in that
 * direction. Pressing a cell that was already selected marks the pointer blocked, so lifting that
 * pointer clears the selection. Touch-down is ignored unless the screen is idle, and while the
 * tutorial shows, only cells it allows can be pressed or swapped into.
 */
package app.match.input;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.board.tile.Board;
import game.board.BoardStage;

import com.zentafen.three.game.screens.GamePlayScreen;

public class TouchInputListener implements EventListener {
    /**
     * Paired by index into the offsets (-1,0), (1,0), (0,-1) and (0,1).
     */
    public static final int[] DX_OFFSETS = new int[]{-1, 1, 0, 0};
    public static final int[] DY_OFFSETS = new int[]{0, 0, -1, 1};
    /**
     * Per-pointer arrays indexed by pointer id; their size of 10 is why pointers 10 and above are
     * rejected.
     */
    public float[] startX = new float[10];
    public float[] startY = new float[10];
    public int[] startCellX = new int[10];
    public int[] startCellY = new int[10];
    /**
     * pressed means the pointer holds a selected cell and may still drag-swap; blocked means its
     * press landed on a cell that was already selected.
     */
    public boolean[] pressed = new boolean[10];
    public boolean[] blocked = new boolean[10];
    public BoardActions board;
    /**
     * Pointer that last made a new selection; only its touch-up can clear the selection.
     */
    public int lastPointer;

    public TouchInputListener (BoardActions board) {
        this.board = board == null ? NoBoardActions.NONE : board;
    }

    @Override
    public boolean handle (Event event) {
        return !(event instanceof InputEvent) ? false : this.handleTouch((InputEvent)event);
    }

    private boolean handleTouch (InputEvent touch) {
        boolean taken = false;
        int pointer = touch.getPointer();
        if (pointer >= 10) {
            return false;
        } else {
            float x = touch.getStageX();
            float y = touch.getStageY();
            switch (touch.getType()) {
                case touchDown:
                    if (GamePlayScreen.instance.isIdle()) {
                        // A touch while idle stops the tutorial's finger animation if it is
                        // running.
                        if (GamePlayScreen.instance.tutorialLayer.getFingerClickAnim().isAnimEnabled()) {
                            GamePlayScreen.instance.tutorialLayer.getFingerClickAnim().toggleAnim(false);
                        }
                    } else {
                        return false;
                    }
                    float stageX = ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
                    float stageY = ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
                    float boardX = GamePlayScreen.instance.board.getX() + stageX;
                    float boardY = GamePlayScreen.instance.board.getY() + stageY;
                    // The tutorial check subtracts only the stage's board offset, not the board
                    // actor's position.
                    if (GamePlayScreen.instance.isTutorialVisible() && !GamePlayScreen.instance.tutorialLayer.isCellTouchable(x - stageX, y - stageY)) {
                        return false;
                    } else {
                        this.pressed[pointer] = false;
                        this.blocked[pointer] = false;
                        int col = Board.toColumn(x - boardX);
                        int row = Board.toRow(y - boardY);
                        if (this.board.canSelect(col, row)) {
                            for (int i = 0; i < 4; ++i) {
                                // When a selected neighbour accepts a swap into this cell, the
                                // event is left unclaimed and no press is recorded for the
                                // pointer.
                                if (this.board.isSelected(col + DX_OFFSETS[i], row + DY_OFFSETS[i]) && this.board.trySwap(col + DX_OFFSETS[i], row + DY_OFFSETS[i], col, row)) {
                                    return false;
                                }
                            }

                            // A fresh selection records this pointer as lastPointer; pressing an
                            // already selected cell sets blocked instead.
                            if (!this.board.isSelected(col, row)) {
                                this.board.select(col, row);
                                this.lastPointer = pointer;
                            } else {
                                this.blocked[pointer] = true;
                            }

                            // Checked again after select, so start data is stored only if the cell
                            // really ended up selected.
                            if (this.board.isSelected(col, row)) {
                                this.pressed[pointer] = true;
                                this.startX[pointer] = x;
                                this.startY[pointer] = y;
                                this.startCellX[pointer] = col;
                                this.startCellY[pointer] = row;
                            }

                            // libGDX 1.11 gives touch focus only through InputListener: ask for the drag and up events
                            touch.getStage().addTouchFocus(this, touch.getListenerActor(), touch.getTarget(), pointer, touch.getButton());
                            return true;
                        } else {
                            // A press outside any selectable cell drops the current selection.
                            this.board.clearSelection();
                            return false;
                        }
                    }
                case touchUp:
                    // Clears only when this pointer made the last selection, then pressed that
                    // already selected cell, and the cell is still selected. Example: tap A (A
                    // selected, lastPointer set), tap A again with the same pointer, blocked
                    // becomes true, and this touch-up deselects A.
                    if (this.lastPointer == pointer && this.blocked[pointer] && this.board.isSelected(this.startCellX[pointer], this.startCellY[pointer])) {
                        this.board.clearSelection();
                    }

                    return false;
                case touchDragged:
                    float dragStageX = ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
                    float dragStageY = ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
                    if (this.pressed[pointer]) {
                        float dx = x - this.startX[pointer];
                        float dy = y - this.startY[pointer];
                        int moveX = 0;
                        int moveY = 0;
                        float absDx = dx >= 0.0F ? dx : -dx;
                        float absDy = dy >= 0.0F ? dy : -dy;
                        // The dominant axis wins once it passes 24 units. Example: dx=30, dy=20
                        // gives moveX=1; dx=10, dy=-30 gives moveY=-1; dx=20, dy=10 gives no move.
                        if (absDy > absDx && absDy > 24.0F) {
                            moveY = dy > 0.0F ? 1 : -1;
                        } else if (absDx > 24.0F) {
                            moveX = dx > 0.0F ? 1 : -1;
                        } else if (absDy > 24.0F) {
                            moveY = dy > 0.0F ? 1 : -1;
                        }

                        // The tutorial check tests the target neighbour, one cell size from the
                        // drag start along the chosen axis.
                        if (GamePlayScreen.instance.isTutorialVisible() && !GamePlayScreen.instance.tutorialLayer.isCellTouchable(this.startX[pointer] - dragStageX + moveX * Board.cellSize, this.startY[pointer] - dragStageY + moveY * Board.cellSize)) {
                            return false;
                        }

                        // At most one of moveX and moveY is set, so a nonzero sum means a move was
                        // chosen. After a successful swap, pressed and blocked are reset, so the
                        // rest of the drag and the touch-up do nothing.
                        if (moveX + moveY != 0 && this.board.trySwap(this.startCellX[pointer], this.startCellY[pointer], this.startCellX[pointer] + moveX, this.startCellY[pointer] + moveY)) {
                            this.pressed[pointer] = false;
                            this.blocked[pointer] = false;
                        }

                        // The drag is claimed while the pointer is pressed, even before any swap
                        // succeeds.
                        taken = true;
                    }

                    return taken;
                default:
                    return false;
            }
        }
    }
}
