package app.board.tile;

/**
 * Defines a listener notified of each Tile once a level has set the tiles.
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
	 * Triggered for each Tile once a level has set the tiles.
	 * 
	 * @param tile
	 *            the Tile.
	 */
	void onTileLoaded(Tile tile);

	/**
	 * Whether this Listener is active, as last set through setActive.
	 */
	boolean isActive();

}
