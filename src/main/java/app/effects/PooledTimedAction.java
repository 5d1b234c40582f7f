/*
 * Wraps one action in a sequence that advances it only while holding a nonzero id from the IdPool
 * registered under its key. Pools are shared by all instances with the same key. act asks for an
 * id whenever the pool reports it is not in use, and the id is released when the action finishes
 * or restarts.
 */
package app.effects;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.HashMap;
import java.util.Map;

public class PooledTimedAction extends SequenceAction
{
    public static Map<String, IdPool> pools =
            new HashMap<String, IdPool>();

    public int pendingId = 0;
    public boolean finished = false;

    public String poolKey;

    public static PooledTimedAction create(String poolKey, Action action)
    {
        PooledTimedAction timedAction = Actions.action(PooledTimedAction.class);
        timedAction.getActions().add(action);
        Actor actor = timedAction.getActor();
        if(actor != null)
            action.setActor(actor);
        timedAction.poolKey = poolKey;
        // The pool for a new key is created here, so act and restart can look it up without a null
        // check.
        if(!pools.containsKey(timedAction.poolKey))
            pools.put(timedAction.poolKey, new IdPool());
        return timedAction;
    }

    @Override
    public boolean act(float delta)
    {
        // Once finished, later calls return true without touching the pool.
        if(finished) return true;

        // grabs key from the pool
        if(!pools.get(poolKey).isInUse())
            pendingId = pools.get(poolKey).obtain();

        if(pendingId !=0 && (finished = super.act(delta)))
            pools.get(poolKey).release(pendingId);
        return finished;
    }

    @Override
    public void restart()
    {
        super.restart();

        finished = false;
        if(pendingId != 0)
        {
            // putting the key back into the pool
            pools.get(poolKey).release(pendingId);
        }
        pendingId = 0;
    }
}
