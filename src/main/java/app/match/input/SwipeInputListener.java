package app.match.input;

import c.c.a.a.a_2;
import c.c.a.u.a.c_2;
import c.c.a.u.a.d_2;
import c.c.a.u.a.f_2;

import app.ingame.hud.GameBoard;
import app.match.core.game.board.grid.Board;
import game.board.BoardStage;
import game.state.GameStateHolder;

import com.zentafen.three.game.screens.GamePlayScreen;

public class SwipeInputListener implements d_2 {
    public float downX;
    public float downY;
    public BoardActions board;

    public SwipeInputListener (BoardActions board) {
        this.board = board == null ? NoBoardActions.NONE : board;
    }

    @Override
    public boolean a (c_2 event) {
        if (!(event instanceof f_2)) {
            return false;
        }
        f_2 touch = (f_2)event;
        switch (touch.g.ordinal()) {
            case 0:
                this.downX = touch.h;
                this.downY = touch.i;
                return true;
            case 1:
                a_2 desktop = a_2.Desktop;
                int dx = 0;
                int dy = -1;
                // Keys 40, 52 and 31 are desktop-only debug actions; afterwards the key code is replaced by 54
                switch (touch.l) {
                    case 29:
                        dx = -1;
                        dy = 0;
                        break;
                    case 32:
                        dx = 1;
                        dy = 0;
                        break;
                    case 47:
                        break;
                    case 51:
                        dy = 1;
                        break;
                    case 40:
                        if (c.a.a.e.a.a.a_5.getType() == desktop) {
                            GameStateHolder.movesLeft = 6;
                            GameStateHolder.timeLeft = 5.0F;
                            touch.l = 54;
                        }
                        dy = 0;
                        break;
                    case 52:
                        if (c.a.a.e.a.a.a_5.getType() == desktop) {
                            float bX = GamePlayScreen.instance.board.getX() + ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
                            float bY = GamePlayScreen.instance.board.getY() + ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
                            int col = Board.toColumn(this.downX - bX);
                            int row = Board.toRow(this.downY - bY);
                            GameBoard.instance.getTile(col, row).piece.setType(3);
                            touch.l = 54;
                            dy = 0;
                            break;
                        }
                        // falls through
                    case 31:
                        if (c.a.a.e.a.a.a_5.getType() == desktop) {
                            float bX = GamePlayScreen.instance.board.getX() + ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
                            float bY = GamePlayScreen.instance.board.getY() + ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
                            int col = Board.toColumn(this.downX - bX);
                            int row = Board.toRow(this.downY - bY);
                            GameBoard.instance.getTile(col, row).piece.setType(2);
                            touch.l = 54;
                        }
                        dy = 0;
                        break;
                    default:
                        return false;
                }

                float bX = GamePlayScreen.instance.board.getX() + ((BoardStage)GamePlayScreen.instance.stage).getBoardX();
                float bY = GamePlayScreen.instance.board.getY() + ((BoardStage)GamePlayScreen.instance.stage).getBoardY();
                int col = Board.toColumn(this.downX - bX);
                int row = Board.toRow(this.downY - bY);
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
