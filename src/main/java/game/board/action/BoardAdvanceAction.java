package game.board.action;

import game.gem.actor.Gem;

public class BoardAdvanceAction extends OnceAction {
    @Override
    public void execute() {
        ((Gem) actor).releaseRef();
    }
}
