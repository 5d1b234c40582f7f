/*
 * Declares the callbacks a listener receives when pieces are added or removed, cells are set,
 * cleared, changed or merged, the board is assigned, or time advances.
 */
package game.board.tracking;

import app.ingame.hud.GameBoard;
import game.gem.actor.Gem;
import app.board.tile.Tile;

public interface GameListener {
    void onPieceAdded(Gem piece);

    void onPieceRemoved(Gem piece, boolean immediate);

    void onCellSet(Tile cell, int layer, int reason);

    void onCellCleared(Tile cell, int layer, int reason);

    void onBoardSet(GameBoard board);

    void onCellChanged(Tile cell, int kind, int layer, boolean immediate);

    void onTick(float delta);

    /**
     * Removal, change and merge events also carry an immediate flag.
     */
    void onCellMerged(Tile cell, int layer, int reason, boolean immediate);
}
