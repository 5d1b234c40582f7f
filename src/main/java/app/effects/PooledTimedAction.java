package app.effects;

import c.c.a.u.a.j.p;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashMap;
import java.util.Map;

public class PooledTimedAction extends p
{
    public static Map<String, IdPool> pools =
            new HashMap<String, IdPool>();

    public int pendingId = 0;
    public boolean finished = false;

    public String poolKey;

    public static PooledTimedAction create(String poolKey, Action action)
    {
        PooledTimedAction timedAction = c.a.a.e.a.a.h(PooledTimedAction.class);
        timedAction.d.d(action);
        Actor actor = timedAction.a_5;
        if(actor != null)
            action.c(actor);
        timedAction.poolKey = poolKey;
        if(!pools.containsKey(timedAction.poolKey))
            pools.put(timedAction.poolKey, new IdPool());
        return timedAction;
    }

    @Override
    public boolean a(float rewardGo)
    {
        if(finished) return true;

        // grabs key from the pool
        if(!pools.get(poolKey).isInUse())
            pendingId = pools.get(poolKey).obtain();

        if(pendingId !=0 && (finished = super.a(rewardGo)))
            pools.get(poolKey).release(pendingId);
        return finished;
    }

    @Override
    public void b()
    {
        super.b();

        finished = false;
        if(pendingId != 0)
        {
            // putting the key back into the pool
            pools.get(poolKey).release(pendingId);
        }
        pendingId = 0;
    }
}
