/*
 * Shared stateless slot callback whose accept ignores the checkpoint value it receives.
 */
package app.game.action;

import game.hud.anim.BoardOverlay;

public final class NoOpListener implements BoardOverlay.SlotCallback {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void accept(int checkpoint) {}
}
