/*
 * Keeps one Column per board column, eight in all, each mirroring which of its eight tiles holds a
 * gem that can be dropped. refresh syncs the cells array with the board, obtaining pooled
 * ColumnEntry objects for droppable gems and freeing them for the rest. clear then rebuilds the
 * entries queue from those cells, ordered by row from 0 upward. Entries are shared between cells
 * and the queue, and clear reads whatever refresh last stored.
 */
package app.match.board;

import app.ingame.hud.GameBoard;
import app.board.tile.Tile;
import game.gem.actor.Gem;
import app.effects.pool.LinkedQueue;
import app.effects.pool.PoolEntry;

import com.badlogic.gdx.utils.Pools;

public class ColumnManager {
    public final Column[] columns;

    public ColumnManager (GameBoard board) {
        columns = new Column[8];
        for (int i = 0; i < 8; ++i) {
            this.columns[i] = new Column(board, i);
        }
    }

    public class Column {
        public final int index;
        public final GameBoard board;
        public final ColumnEntry[] cells;
        public final LinkedQueue<ColumnEntry> entries;

        public Column (GameBoard board, int index) {
            // cells has 16 slots, but only indices 0..7 are filled or read here.
            this.cells = new ColumnEntry[16];
            this.entries = new LinkedQueue();
            this.board = board;
            this.index = index;
        }

        public final Tile cellAt (int i) {
            return this.board.getTile(this.index, i);
        }

        public final void clear () {
            LinkedQueue entries = this.entries;
            // Dropping head and tail discards the old queue without unlinking its entries; each
            // entry's links are rewritten as it is pushed.
            entries.tail = null;
            entries.head = null;
            // Walking from row 7 down and pushing each entry at the front leaves the queue ordered
            // by ascending row.
            for (int i = 7; i >= 0; --i) {
                if (this.cells[i] != null) {
                    // push the entry to the front of the queue
                    LinkedQueue queue = this.entries;
                    PoolEntry entry = this.cells[i];
                    PoolEntry oldHead = queue.head;
                    entry.prev = null;
                    entry.next = oldHead;
                    queue.head = entry;
                    if (oldHead == null) {
                        queue.tail = entry;
                    } else {
                        oldHead.prev = entry;
                    }
                }
            }
        }

        public final void refresh () {
            for (int i = 0; i < 8; ++i) {
                Gem piece = this.cellAt(i).piece;
                if (piece != null && piece.canBeDropped()) {
                    if (this.cells[i] == null) {
                        // Pools.get returns a shared pool keeping at most 100 free entries. An
                        // existing entry is kept rather than replaced, so its velocity and delay
                        // carry over between refreshes.
                        this.cells[i] = Pools.get(ColumnEntry.class, 100).obtain();
                    }
                    this.cells[i].piece = piece;
                    this.cells[i].board = this.board;
                } else if (this.cells[i] != null) {
                    // Freeing calls reset, which clears links and fields, and nulling the slot
                    // keeps clear from pushing a released entry.
                    Pools.free(this.cells[i]);
                    this.cells[i] = null;
                }
            }
        }
    }

    public static class ColumnEntry extends PoolEntry {
        public float velocity;
        public float delay;
        public GameBoard board;
        public Gem piece;

        @Override
        public void reset () {
            this.prev = null;
            this.next = null;
            this.piece = null;
            this.velocity = 0.0F;
            this.delay = 0.0F;
            this.board = null;
        }
    }
}
