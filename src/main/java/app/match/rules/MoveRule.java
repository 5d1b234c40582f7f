/*
 * Per-gem checks for move direction, selection, dropping and lock status.
 */
package app.match.rules;

import game.gem.actor.Gem;

public interface MoveRule {
    boolean allowsDirection (Gem gem, int moveDir);

    boolean canSelect (Gem gem);

    boolean canDrop (Gem gem);

    boolean isLocked (Gem gem);
}
