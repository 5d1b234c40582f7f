/*
 * Hands out nonzero int ids that are unique among those currently held, counting up from a random
 * start and wrapping past Integer.MAX_VALUE; release returns one id and clear drops them all.
 */
package app.effects;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;

public class IdPool
{
    /**
     * Unordered, so removeIndex moves the last id into the freed slot.
     */
    public final IntArray ids = new IntArray(false, 8);
    public int nextId = MathUtils.random.nextInt();
    public int obtain()
    {
        int id;
        do
        {
            id = nextId;
            nextId++;
        }while(id == 0 || ids.contains(id));
        ids.add(id);
        return id;
    }

    public boolean isInUse()
    {
        return ids.size > 0;
    }
    public boolean release(int id)
    {
        boolean removed = false;
        int[] objects = ids.items;
        for(int i = 0,size = ids.size; i < size; i++)
            if(objects[i] == id)
            {
                ids.removeIndex(i);
                removed = true;
                break;
            }
        return removed;
    }

    public void clear()
    {
        ids.size = 0;
    }
}
