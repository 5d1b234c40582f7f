/*
 * Deferred task that, when run, passes its trail id to release on the effect state's trailIds.
 */
package game.board.effects;

public final class ReleaseTrailTask implements Runnable {
    public final EffectState state;
    public final int trailId;

    @Override
    public final void run() {
        this.state.trailIds.release(this.trailId);
    }

    public ReleaseTrailTask(EffectState state, int trailId) {
        this.state = state;
        this.trailId = trailId;
    }
}
