/*
 * Declares two gem effect callbacks, each given a HashSet of gems and returning a boolean.
 */
package app.board.effects;

import game.gem.actor.Gem;

import java.util.HashSet;

public interface EffectHandler{
    boolean trigger(Gem entity, int color, int type, HashSet<Gem> toAdd);
    boolean triggerSwap(Gem swapping, Gem entity, HashSet<Gem> toAdd);
}
