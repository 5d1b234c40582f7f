package game.board.action2;

import game.board.action.OnceAction;
import game.gem.actor.Gem;

public class BoardAdvanceAction extends OnceAction {
    @Override
    public void execute() {
        ((Gem) actor).releaseRef();
    }
}
