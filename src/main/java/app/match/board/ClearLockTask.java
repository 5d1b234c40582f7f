package app.match.board;

public final class ClearLockTask implements Runnable {
    public final BoardShuffler owner;

    @Override
    public final void run() {
        this.owner.shuffling = false;
    }

    public ClearLockTask(BoardShuffler owner) {
        this.owner = owner;
    }
}
