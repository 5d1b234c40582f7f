/*
 * MoveRule that lets any gem be selected and dropped, never reports a lock, and limits direction
 * by the gem's CoralState.
 */
package app.match.rules;

import game.gem.actor.Gem;
import app.game.effect.pulse.CoralState;

public class CellMoveRule implements MoveRule {
    @Override
    public boolean allowsDirection (Gem gem, int moveDir) {
        // The cast throws ClassCastException if the gem's state is not a CoralState.
        CoralState coral = (CoralState)gem.state;
        // E.g. variant 1 with slot 2 allows only directions 2 and 7; variant 0 allows all.
        return coral.variant == 0 || coral.slot == moveDir || moveDir == 7;
    }

    @Override
    public boolean canSelect (Gem gem) {
        return true;
    }

    @Override
    public boolean canDrop (Gem gem) {
        return true;
    }

    @Override
    public boolean isLocked (Gem gem) {
        return false;
    }
}
