/*
 * Once-run action that asks the board to queue a spawn of type; reset drops the board reference
 * from pooled instances.
 */
package game.board.action;

import app.ingame.hud.GameBoard;

public class QueueSpawnAction extends OnceAction {

    public GameBoard board;

    public int type;

    @Override
    public void execute() {
        board.queueSpawn(type);
    }

    @Override
    public void reset() {
        super.reset();
        board = null;
    }
}
