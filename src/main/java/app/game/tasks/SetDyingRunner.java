/*
 * Deferred task that marks the stored gem as dying when it runs.
 */
package app.game.tasks;

import game.gem.actor.Gem;

public final class SetDyingRunner implements Runnable {

    public final Gem gem;

    public SetDyingRunner(Gem gem) {
        this.gem = gem;
    }



    @Override
    public final void run() {
        gem.setDying(true);
    }
}
