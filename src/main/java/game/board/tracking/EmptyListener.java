/*
 * Implements every GameListener callback as a no-op, so a subclass overrides only the events it
 * needs and inherits empty handlers for the rest.
 */
package game.board.tracking;

import app.ingame.hud.GameBoard;
import game.gem.actor.Gem;
import app.board.tile.Tile;

/**
 * All eight interface methods have empty bodies, so a plain instance ignores every board, cell,
 * piece and tick event it receives.
 */
public class EmptyListener implements GameListener {
    @Override
    public void onBoardSet(GameBoard board) {
    }

    @Override
    public void onPieceAdded(Gem piece) {
    }

    @Override
    public void onTick(float delta) {
    }

    @Override
    public void onCellSet(Tile cell, int layer, int reason) {
    }

    @Override
    public void onCellChanged(Tile cell, int kind, int layer, boolean immediate) {
    }

    @Override
    public void onCellCleared(Tile cell, int layer, int reason) {
    }

    @Override
    public void onPieceRemoved(Gem piece, boolean immediate) {
    }

    @Override
    public void onCellMerged(Tile cell, int layer, int reason, boolean immediate) {
    }
}
