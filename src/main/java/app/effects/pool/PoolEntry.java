/*
 * A poolable node with next and prev links; reset clears both, so a freed entry keeps no chain.
 */
package app.effects.pool;

import com.badlogic.gdx.utils.Pool;

public class PoolEntry implements Pool.Poolable {
    public PoolEntry next, prev;

    @Override
    public void reset() {
        next = null;
        prev = null;
    }
}
