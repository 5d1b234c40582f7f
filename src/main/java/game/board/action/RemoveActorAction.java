package game.board.action;

import app.nativead.adapter.views.ActionFactory;
import c.c.a.v.v;

/**
 * Removes the actor from the stage and returns it to its pool.
 */
public class RemoveActorAction extends OnceAction {

    public static RemoveActorAction obtain() {
        return ActionFactory.<RemoveActorAction>obtainAction(RemoveActorAction.class);
    }
    
    @Override
    public void execute() {
        a_5.remove();
        v.a(a_5);
    }
}
