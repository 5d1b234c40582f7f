/*
 * Holds only the head and tail of a chain of linked PoolEntry nodes.
 */
package app.effects.pool;

public class LinkedQueue<T extends PoolEntry> {
    public PoolEntry head, tail;
}
