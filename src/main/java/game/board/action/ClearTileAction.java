/*
 * Once-run action on a tile: applies a nonzero state first, otherwise drops one connection if any
 * remain, then clears the hitting gem.
 */
package game.board.action;

import app.board.tile.Tile;

public class ClearTileAction extends OnceAction {
    @Override
    public void execute() {
        Tile tile = (Tile) actor;
        if (tile.state != 0) {
            tile.applyState();
        } else if (tile.connections != 0) {
            tile.decrementConnection();
        }

        tile.setHitBy(null);
    }
}
