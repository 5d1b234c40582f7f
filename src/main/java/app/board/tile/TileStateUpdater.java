package app.board.tile;

/**
 * Releases hold index on the tile. Flag bits are cleared only when no hold remains.
 */
public final class TileStateUpdater implements Runnable {
	public final Tile tile;
	public final int index;

	public TileStateUpdater(Tile tile, int index) {
		this.tile = tile;
		this.index = index;
	}

	@Override
	public final void run() {
		Tile t = tile;
		t.flagHolds.release(index);
		// once the effect has finished, clear the three low state bits
		if (!t.flagHolds.isInUse()) {
			t.flags &= ~7;
		}
	}
}
