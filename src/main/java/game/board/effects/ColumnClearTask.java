package game.board.effects;

public final class ColumnClearTask implements Runnable {
    public final EffectState state;
    public final int column;

    @Override
    public final void run() {
        this.state.timeline.release(this.column);
    }

    public ColumnClearTask(EffectState state, int column) {
        this.state = state;
        this.column = column;
    }
}
