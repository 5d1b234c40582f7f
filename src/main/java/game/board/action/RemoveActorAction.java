package game.board.action;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;

/**
 * Removes the actor from the stage and returns it to its pool.
 */
public class RemoveActorAction extends OnceAction {

    public static RemoveActorAction obtain() {
        return Actions.<RemoveActorAction>action(RemoveActorAction.class);
    }
    
    @Override
    public void execute() {
        actor.remove();
        Pools.free(actor);
    }
}
