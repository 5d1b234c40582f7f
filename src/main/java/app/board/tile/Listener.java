package app.board.tile;

/**
 * Defines a listener notified when a Tile is selected.
 *
 */
public interface Listener {


	/**
	 * Sets whether this Listener is active.
	 * 
	 * @param enable
	 *            whether Listener is active or not.
	 */
	void setActive(boolean enable);

	/**
	 * Triggered when a Tile is selected.
	 * 
	 * @param tile
	 *            selected Tile.
	 */
	void onTileLoaded(Tile tile);

	boolean isActive();

}
