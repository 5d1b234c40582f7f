package app.board.tile;

import app.game.board.layout.Barrel;

public class ComboListener implements Listener {
	public boolean enabled = false;

	public static ComboListener instance;

	/**
	 * Links the 2x2 block of tiles starting at the selected tile so that
	 * all four share one layout.
	 */
	@Override
	public void onSelect(Tile tile) {
		if (!enabled) {
			return;
		}
		if (tile.state != 24) {
			return;
		}
		ExplosiveTile explosiveTile = (ExplosiveTile) tile.behavior;
		explosiveTile.effect = new Barrel();
		int column = tile.column;
		int row = tile.row;
		ExplosiveTile up = (ExplosiveTile) (tile.board.tileAt(column, row + 1).behavior);
		ExplosiveTile right = (ExplosiveTile) (tile.board.tileAt(column + 1, row).behavior);
		ExplosiveTile diagonal = (ExplosiveTile) (tile.board.tileAt(column + 1, row + 1).behavior);

		up.effect = explosiveTile.effect;
		right.effect = explosiveTile.effect;
		diagonal.effect = explosiveTile.effect;

		explosiveTile.setChildren(up, right, diagonal);
		up.setChildren(explosiveTile, right, diagonal);
		right.setChildren(up, explosiveTile, diagonal);
		diagonal.setChildren(up, right, explosiveTile);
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
