/*
 * Runnable that clears the owning BoardShuffler's shuffling flag when run.
 */
package app.match.board;

public final class ClearBusyTask implements Runnable {
    public final BoardShuffler owner;

    @Override
    public final void run() {
        this.owner.shuffling = false;
    }

    public ClearBusyTask(BoardShuffler owner) {
        this.owner = owner;
    }
}
