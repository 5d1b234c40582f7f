/*
 * Keyboard swap input: a touch-down records the stage position, and a later key press treats that
 * position as the chosen cell and swaps it with the neighbour in the key's direction. W, A, S and
 * D give up, left, down and right. L, X and C run desktop-only debug actions and then use a zero
 * offset. Actions go through a BoardActions, with NoBoardActions.NONE used when null is passed in.
 */
package app.match.input;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.ingame.hud.GameBoard;
import app.board.tile.Board;
import game.board.BoardStage;
import game.state.GameStateHolder;

import com.zentafen.three.game.screens.GamePlayScreen;

public class SwipeInputListener implements EventListener {
    /**
     * Stage coordinates of the last touch-down; every key press reuses them until the next
     * touch-down.
     */
    public float downX;
    public float downY;
    public BoardActions board;

    public SwipeInputListener (BoardActions board) {
        this.board = board == null ? NoBoardActions.NONE : board;
    }

    @Override
    public boolean handle (Event event) {
        if (!(event instanceof InputEvent)) {
            return false;
        }
        InputEvent touch = (InputEvent)event;
        switch (touch.getType()) {
            case touchDown:
                this.downX = touch.getStageX();
                this.downY = touch.getStageY();
                return true;
            case keyDown:
                ApplicationType desktop = ApplicationType.Desktop;
                // The offsets start as (0,-1), the direction used by S, so S leaves them
                // unchanged.
                int dx = 0;
                int dy = -1;
                // Keys L, X and C are desktop-only debug actions; afterwards the key code is replaced by Z
                switch (touch.getKeyCode()) {
                    case Input.Keys.A:
                        dx = -1;
                        dy = 0;
                        break;
                    case Input.Keys.D:
                        dx = 1;
                        dy = 0;
                        break;
                    case Input.Keys.S:
                        break;
                    case Input.Keys.W:
                        dy = 1;
                        break;
                    // On desktop, L sets the move and time counters to fixed values and rewrites
                    // the key code to Z; on other platforms it only zeroes the offset.
                    case Input.Keys.L:
                        if (Gdx.app.getType() == desktop) {
                            GameStateHolder.movesLeft = 6;
                            GameStateHolder.timeLeft = 5.0F;
                            touch.setKeyCode(Input.Keys.Z);
                        }
                        dy = 0;
                        break;
                    case Input.Keys.X:
                        if (Gdx.app.getType() == desktop) {
                            // Converts the last touch-down position to a cell and sets the gem in
                            // it to type 3.
                            float boardX = GamePlayScreen.instance.board.getX() + ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
                            float boardY = GamePlayScreen.instance.board.getY() + ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
                            int col = Board.toColumn(this.downX - boardX);
                            int row = Board.toRow(this.downY - boardY);
                            GameBoard.instance.getTile(col, row).piece.setType(3);
                            touch.setKeyCode(Input.Keys.Z);
                            dy = 0;
                            break;
                        }
                        // falls through
                    case Input.Keys.C:
                        // Also reached from X on non-desktop platforms, where this same check
                        // skips the type change.
                        if (Gdx.app.getType() == desktop) {
                            float boardX = GamePlayScreen.instance.board.getX() + ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
                            float boardY = GamePlayScreen.instance.board.getY() + ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
                            int col = Board.toColumn(this.downX - boardX);
                            int row = Board.toRow(this.downY - boardY);
                            GameBoard.instance.getTile(col, row).piece.setType(2);
                            touch.setKeyCode(Input.Keys.Z);
                        }
                        // With both offsets zero, the swap below targets the chosen cell itself.
                        dy = 0;
                        break;
                    default:
                        return false;
                }

                // The board origin is the board actor's position plus the stage's board offset;
                // subtracting it gives board-local coordinates for the column and row lookup.
                float boardX = GamePlayScreen.instance.board.getX() + ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
                float boardY = GamePlayScreen.instance.board.getY() + ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
                int col = Board.toColumn(this.downX - boardX);
                int row = Board.toRow(this.downY - boardY);
                // Both cells must pass canSelect; the source is selected before trySwap, and true
                // is returned for any handled key whether or not a swap happened.
                if (this.board.canSelect(col, row) && this.board.canSelect(col + dx, row + dy)) {
                    this.board.select(col, row);
                    this.board.trySwap(col, row, col + dx, row + dy);
                }

                return true;
            default:
                return false;
        }
    }
}
