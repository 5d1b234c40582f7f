/*
 * Links a 2x2 group of barrel tiles while enabled. A loaded tile whose state is 24 gets a new
 * Barrel layout, and the tiles at column+1, row+1 and both share that same layout object. Each of
 * the four then gets the other three as children.
 */
package app.board.tile;

import app.game.board.layout.Barrel;

public class BarrelLinker implements Listener {
	public boolean enabled = false;

	public static BarrelLinker instance;

	/**
	 * Links the 2x2 block of tiles starting at the selected tile so that
	 * all four share one layout.
	 */
	@Override
	public void onTileLoaded(Tile tile) {
		if (!enabled) {
			return;
		}
		if (tile.state != 24) {
			return;
		}
		// This cast and the three below throw ClassCastException unless each tile's behavior is a
		// BarrelEffect.
		BarrelEffect barrel = (BarrelEffect) tile.behavior;
		barrel.layout = new Barrel();
		int column = tile.column;
		int row = tile.row;
		BarrelEffect up = (BarrelEffect) (tile.board.tileAt(column, row + 1).behavior);
		BarrelEffect right = (BarrelEffect) (tile.board.tileAt(column + 1, row).behavior);
		BarrelEffect diagonal = (BarrelEffect) (tile.board.tileAt(column + 1, row + 1).behavior);

		up.layout = barrel.layout;
		right.layout = barrel.layout;
		diagonal.layout = barrel.layout;

		barrel.setChildren(up, right, diagonal);
		up.setChildren(barrel, right, diagonal);
		right.setChildren(up, barrel, diagonal);
		diagonal.setChildren(up, right, barrel);
	}

	@Override
	public boolean isActive() {
		return this.enabled;
	}

	@Override
	public void setActive(boolean val) {
		this.enabled = val;
	}
}
