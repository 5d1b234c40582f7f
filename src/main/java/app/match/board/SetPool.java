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

    public static void release(HashSet<Gem> set0) {
        if(set0 == null) {
            return;
        }

        if(SetPool.activePool.stream().noneMatch(set -> set == set0)) {
            return;
        }

        set0.clear();
        SetPool.activePool.removeIf(set -> set == set0);
        if(SetPool.freePool.size() < 8) {
            SetPool.freePool.add(set0);
        }
    }

    public static HashSet<Gem> acquire() {
        HashSet<Gem> set0 = SetPool.freePool.size() <= 0 ? new HashSet<>() : SetPool.freePool.pop();
        SetPool.activePool.add(set0);
        return set0;
    }
}
