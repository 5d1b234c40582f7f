/*
 * One-shot action that calls releaseRef on its actor, which must be a Gem.
 */
package game.board.action;

import game.gem.actor.Gem;

public class ReleaseRefAction extends OnceAction {
    @Override
    public void execute() {
        ((Gem) actor).releaseRef();
    }
}
