package app.match.board;

import app.ingame.hud.GameBoard;
import app.game.effects.EffectSpawner;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import app.board.tile.Tile;
import game.state.GameStateHolder;

// Updates a single board cell and reports whether anything on it changed.
public class CellUpdater {
    public GameBoard board;

    public CellUpdater(GameBoard board) {
        this.board = board;
    }

    public final boolean updateCell(int x, int y) {
        Tile cell = this.board.grid.tiles[x][y];
        Gem gem = cell.piece;
        boolean dirty = false;

        // A non-zero cell state counts, except state 16 while its counter is not positive.
        boolean blockFall = false;
        // State 0x10 stops counting once its layerGoalsLeft entry is zero or below; any other
        // non-zero state always counts.
        if(cell.state != 0 && (cell.state != 0x10 || GameStateHolder.layerGoalsLeft.get(Integer.valueOf(0x10)).intValue() > 0)) {
            blockFall = true;
        }

        if(blockFall) {
            cell.markDirty(0.0f);
            dirty = true;
        }
        else if(gem != null) {
            if(gem.canBeMatched() && GemUtil.isNotHeavy(gem)) {
                gem.addDisappear(0.05f);
                if(GemUtil.canExplode(gem)) {
                    gem.explodeNow(null);
                }
                else {
                    EffectSpawner.playScoreEffect(gem);
                }

                cell.reset(0.0f);
                // Locked gems and gems of type 4 are cleared from the cell but not set dying.
                if(!GemUtil.isLockedGem(gem) && gem.type != 4) {
                    gem.setDying(true);
                }

                dirty = true;
            }
        }

        // Cells with active connections are always marked dirty.
        if(cell.connections != 0) {
            // A cell with connections returns true even when nothing else changed, and may be
            // marked dirty a second time.
            cell.markDirty(0.0f);
            return true;
        }

        return dirty;
    }
}
