/*
 * MoveRule that refuses direction, selection and dropping for every gem and reports none as
 * locked, without reading the gem.
 */
package app.match.rules;

import game.gem.actor.Gem;

public class NullMoveRule implements MoveRule {
    @Override
    public boolean allowsDirection (Gem gem, int moveDir) {
        return false;
    }

    @Override
    public boolean canSelect (Gem gem) {
        return false;
    }

    @Override
    public boolean canDrop (Gem gem) {
        return false;
    }

    @Override
    public boolean isLocked (Gem gem) {
        return false;
    }
}
