package app.match.board;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import game.gem.actor.Gem;

import java.util.HashSet;

import org.junit.Test;

public class SetPoolTest {

    private static boolean active(HashSet<Gem> set) {
        // Compares by identity, because all empty HashSets are equal.
        return SetPool.activePool.stream().anyMatch(s -> s == set);
    }

    @Test
    public void aReleasedSetLeavesTheOtherEmptySetsInUseAndASecondReleaseHandsItOutOnlyOnce() {
        HashSet<Gem> first = SetPool.acquire(), second = SetPool.acquire();
        SetPool.release(second);
        // Releasing second must not take out first, though both are empty and equal.
        assertTrue(active(first));
        assertFalse(active(second));

        // the two waves of a gem that spreads both ways each release the set they share
        SetPool.release(second);
        // A set released twice must still go to only one of two acquires.
        assertNotSame(SetPool.acquire(), SetPool.acquire());
    }
}
