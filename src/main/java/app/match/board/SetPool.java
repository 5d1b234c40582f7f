/*
 * Hands out reusable HashSet<Gem> instances. acquire takes a free set or creates one and records
 * it as active; release empties an active set and returns it to the free list while that list
 * holds fewer than 8.
 */
package app.match.board;

import game.gem.actor.Gem;

import java.util.HashSet;
import java.util.LinkedList;

// Pool of reusable HashSets; sets handed out are tracked until released,
// and at most 8 free sets are kept.
public class SetPool {
    public static LinkedList<HashSet<Gem>> freePool = new LinkedList<>();
    public static LinkedList<HashSet<Gem>> activePool = new LinkedList<>();

    static {
        for(int i = 0; i < 8; ++i) {
            SetPool.freePool.add(new HashSet<>());
        }
    }

    public static void release(HashSet<Gem> released) {
        if(released == null) {
            return;
        }

        // Sets not handed out by acquire are ignored and left uncleared; both checks compare by
        // identity, not equals.
        if(SetPool.activePool.stream().noneMatch(set -> set == released)) {
            return;
        }

        released.clear();
        SetPool.activePool.removeIf(set -> set == released);
        if(SetPool.freePool.size() < 8) {
            SetPool.freePool.add(released);
        }
    }

    public static HashSet<Gem> acquire() {
        HashSet<Gem> set = SetPool.freePool.size() <= 0 ? new HashSet<>() : SetPool.freePool.pop();
        SetPool.activePool.add(set);
        return set;
    }
}
