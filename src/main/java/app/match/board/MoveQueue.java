/*
 * Checks a requested move against the board and the wall rules. If the move is allowed, it is
 * recorded as a QueuedMove appended to a doubly linked queue; clearQueue drains that queue from
 * the head.
 */
package app.match.board;

import app.board.tile.Board;
import app.effects.pool.LinkedQueue;
import app.effects.pool.PoolEntry;
import com.badlogic.gdx.utils.Pools;
import game.walls.WallOverlay;

public class MoveQueue {
    public final Board board;
    public final WallOverlay rules;
    public final LinkedQueue moves = new LinkedQueue();

    public class QueuedMove extends PoolEntry {
        public int fromX, fromY, toX, toY;
        public boolean reverse;

        private QueuedMove() {
        }
    }

    public MoveQueue(Board board, WallOverlay rules) {
        this.board = board;
        this.rules = rules;
    }

    /**
     * Returns false and queues nothing unless both cells are playable and the side between them is
     * open.
     */
    public boolean enqueueMove(int fromX, int fromY, int toX, int toY, boolean isReverse) {
        if (!this.board.isPlayable(fromX, fromY) || !this.board.isPlayable(toX, toY) || !this.rules.isAdjacentOpen(fromX, fromY, toX, toY)) {
            return false;
        }
        QueuedMove queuedMove = new QueuedMove();
        queuedMove.fromX = fromX;
        queuedMove.fromY = fromY;
        queuedMove.toX = toX;
        queuedMove.toY = toY;
        queuedMove.reverse = isReverse;
        // Append at the tail of the linked queue
        LinkedQueue queue = this.moves;
        PoolEntry entry = queuedMove;
        // An empty queue has a null tail, so the new entry must also become the head.
        PoolEntry oldTail = queue.tail;
        entry.next = null;
        entry.prev = oldTail;
        queue.tail = entry;
        if (oldTail == null) {
            queue.head = entry;
        } else {
            oldTail.next = entry;
        }
        return true;
    }

    /**
     * Unlinks the head before freeing it, so head, tail and the new head's prev stay consistent at
     * each step; tail is nulled when the last entry goes.
     */
    public void clearQueue() {
        while (true) {
            PoolEntry entry = this.moves.head;
            if (entry == null) {
                return;
            }
            PoolEntry next = entry.next;
            this.moves.head = next;
            if (next != null) {
                next.prev = null;
            } else {
                this.moves.tail = null;
            }
            Pools.free(entry);
        }
    }
}
