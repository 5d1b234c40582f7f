package app.board.tile;

import app.game.effects.BookShelf;
import app.level.loader.LevelLoader;
import app.data.packet.BytePayload;
import app.data.packet.Payload;

/**
 * A Listener that, while active, links a selected tile and its three neighbours
 * to one shared BookShelf.
 *
 */
public class TileSelector implements Listener {

	/** A shared instance of the Selector. */
	public static TileSelector instance;

	/**
	 * A flag for whether the selector is active or inactive. Only when active will tiles be
	 * handled.
	 */
	public boolean enabled = false;

	@Override
	public void setActive(boolean active) {
		this.enabled = active;
	}

	@Override
	public void onSelect(Tile tile) {

		if (enabled) {
			if (tile.state == 0x11) {
				BoardOverlay selectorOverlay = (BoardOverlay) tile.behavior;
				selectorOverlay.board = new BookShelf();

				int column = tile.column;
				int row = tile.row;
				boolean found = false;
				for (Payload payload : LevelLoader.instance.collectiblesView) {
					if (payload instanceof BytePayload) {
						BytePayload selectorPayload = (BytePayload) payload;
						if (selectorPayload.typeId == column
								&& selectorPayload.flags == row) {
							byte tileCount = selectorPayload.size;

							app.game.effects.Book[] customTiles = new app.game.effects.Book[tileCount];
							for (int i = 0; i < tileCount; i++) {
								customTiles[i] = new app.game.effects.Book();
								customTiles[i].type = selectorPayload.data[i];
							}

							selectorOverlay.board.setBooks(customTiles);
							found = true;
							break;
						}
					}
				}
				if (!found) {
					// No level data for this tile: fall back to the default types
					BookShelf line = selectorOverlay.board;
					int length = BookShelf.defaultBookTypes.length;
					app.game.effects.Book[] defaultTiles = new app.game.effects.Book[length];
					for (int i = 0; i < length; i++) {
						defaultTiles[i] = new app.game.effects.Book();
						defaultTiles[i].type = BookShelf.defaultBookTypes[i];
					}
					line.setBooks(defaultTiles);
				}

				Board gridTiles = tile.board;
				Tile selectorTile = gridTiles.tileAt(column, row + 1);
				Tile selectedTile = tile.board.tileAt(column + 1, row);
				Tile cornerTile = tile.board.tileAt(column + 1, row + 1);

				BoardOverlay overlays[] = {
						(BoardOverlay) selectorTile.behavior,
						(BoardOverlay) selectedTile.behavior,
						(BoardOverlay) cornerTile.behavior};

				for (BoardOverlay overlay : overlays) {
					overlay.board = selectorOverlay.board;
				}

				selectorOverlay.setChildren(overlays[0], overlays[1], overlays[2]);
				overlays[0].setChildren(selectorOverlay, overlays[1], overlays[2]);
				overlays[1].setChildren(overlays[0], selectorOverlay, overlays[2]);
				overlays[2].setChildren(overlays[0], overlays[1], selectorOverlay);

			}
		}

	}

	@Override
	public boolean isActive() {
		return enabled;
	}
}
