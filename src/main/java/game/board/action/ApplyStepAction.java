package game.board.action;

import app.ingame.hud.GameBoard;

public class ApplyStepAction extends OnceAction {

    public GameBoard target;

    public int level;

    @Override
    public void execute() {
        target.queueSpawn(level);
    }

    @Override
    public void reset() {
        super.reset();
        target = null;
    }
}
