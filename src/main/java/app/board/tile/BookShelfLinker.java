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
public class BookShelfLinker implements Listener {

	/** A shared instance of the linker. */
	public static BookShelfLinker instance;

	/**
	 * A flag for whether the linker is active or inactive. Only when active will tiles be
	 * handled.
	 */
	public boolean enabled = false;

	@Override
	public void setActive(boolean active) {
		this.enabled = active;
	}

	@Override
	public void onTileLoaded(Tile tile) {

		if (enabled) {
			// 0x11 is state 17, which gets flag bit 1 in BookShelfEffect; only that tile builds
			// the shelf.
			if (tile.state == 0x11) {
				BookShelfEffect shelf = (BookShelfEffect) tile.behavior;
				shelf.line = new BookShelf();

				int column = tile.column;
				int row = tile.row;
				boolean found = false;
				// Level data is matched by typeId equal to column and flags equal to row; the
				// first match wins.
				for (Payload payload : LevelLoader.instance.collectiblesView) {
					if (payload instanceof BytePayload) {
						BytePayload shelfPayload = (BytePayload) payload;
						if (shelfPayload.typeId == column
								&& shelfPayload.flags == row) {
							// The size is a signed byte: at most 127 items, and a negative value
							// makes the array allocation throw.
							byte tileCount = shelfPayload.size;

							app.game.effects.Book[] customTiles = new app.game.effects.Book[tileCount];
							for (int i = 0; i < tileCount; i++) {
								customTiles[i] = new app.game.effects.Book();
								// The types come straight from the level bytes and later index
								// EffectSpawner.bookSprites, so they must be in range.
								customTiles[i].type = shelfPayload.data[i];
							}

							shelf.line.setBooks(customTiles);
							found = true;
							break;
						}
					}
				}
				if (!found) {
					// No level data for this tile: fall back to the default types
					BookShelf line = shelf.line;
					int length = BookShelf.defaultBookTypes.length;
					app.game.effects.Book[] defaultTiles = new app.game.effects.Book[length];
					for (int i = 0; i < length; i++) {
						defaultTiles[i] = new app.game.effects.Book();
						defaultTiles[i].type = BookShelf.defaultBookTypes[i];
					}
					line.setBooks(defaultTiles);
				}

				Board board = tile.board;
				// All three neighbours must hold BookShelfEffect behaviors, or the casts below
				// fail.
				Tile upTile = board.tileAt(column, row + 1);
				Tile rightTile = tile.board.tileAt(column + 1, row);
				Tile cornerTile = tile.board.tileAt(column + 1, row + 1);

				BookShelfEffect overlays[] = {
						(BookShelfEffect) upTile.behavior,
						(BookShelfEffect) rightTile.behavior,
						(BookShelfEffect) cornerTile.behavior};

				for (BookShelfEffect part : overlays) {
					part.line = shelf.line;
				}

				// Each tile's children are the other three, so clearing any of them resets all
				// four.
				shelf.setChildren(overlays[0], overlays[1], overlays[2]);
				overlays[0].setChildren(shelf, overlays[1], overlays[2]);
				overlays[1].setChildren(overlays[0], shelf, overlays[2]);
				overlays[2].setChildren(overlays[0], overlays[1], shelf);

			}
		}

	}

	@Override
	public boolean isActive() {
		return enabled;
	}
}
