/*
 * Adds one to the shadow entry in GameStateHolder.typeGoalsLeft, stored one million above the
 * given kind.
 */
package game.board.tracking;

import game.state.GameStateHolder;

import java.util.Map;

public final class IncrementMainShadow implements Runnable {
    public final int kind;

    @Override
    public final void run() {
        int key = this.kind;
        Map<Integer, Integer> counts = GameStateHolder.typeGoalsLeft;
        int id = key + 1000000;
        // That entry must already exist, because unboxing a missing value throws
        // NullPointerException.
        int current = GameStateHolder.typeGoalsLeft.get(id);
        counts.put(id, current + 1);
    }

    public IncrementMainShadow(int kind) {
        this.kind = kind;
    }
}
