/*
 * Calls resolve on the action's actor, which must be a Tile.
 */
package game.board.action;

import app.board.tile.Tile;

public class ResetTileAction extends OnceAction {

    @Override
    public void execute() {
        ((Tile) actor).resolve();
    }
}
