/*
 * Each call to shuffle turns one randomly chosen tile from state 0 to state 2, choosing among
 * selectable state-0 tiles that orthogonally touch a tile already in state 2, so that region grows
 * by one cell per call. A first pass snapshots the 8x8 grid into flipped and candidates, and a
 * second pass gathers qualifying tiles into the reusable candidateList. Setting skipNextShuffle
 * makes the next call only clear the flag.
 */
package app.match.board;

import app.assets.SoundManager;
import app.ingame.hud.GameBoard;
import app.board.tile.Tile;
import game.board.tracking.ListenerRegistry;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CellShuffler {
    public final GameBoard board;
    public final boolean[][] flipped;
    public final boolean[][] candidates;
    public final List<Tile> candidateList;
    public boolean skipNextShuffle;
    public boolean hintsDisabled;

    public CellShuffler (GameBoard board) {
        this.flipped = new boolean[8][8];
        this.candidates = new boolean[8][8];
        this.candidateList = new ArrayList(64);
        this.board = board;
    }

    public final void shuffle () {
        if (this.skipNextShuffle) {
            this.skipNextShuffle = false;
        } else {
            int i;
            int j;
            for (i = 0; i < 8; ++i) {
                for (j = 0; j < 8; ++j) {
                    Tile tile = this.board.getTile(i, j);
                    this.flipped[i][j] = false;
                    // The snapshot is taken before anything changes, so the tile turned in this
                    // call cannot make its neighbours qualify until the next call.
                    if (tile.state == 2) {
                        this.flipped[i][j] = true;
                    }

                    this.candidates[i][j] = false;
                    if (tile.selectable && tile.state == 0) {
                        this.candidates[i][j] = true;
                    }
                }
            }

            // a candidate qualifies when at least one neighbour is already flipped
            for (i = 0; i < 8; ++i) {
                for (j = 0; j < 8; ++j) {
                    if (this.candidates[i][j] && !((i <= 0 || !this.flipped[i - 1][j]) && (i + 1 >= 8 || !this.flipped[i + 1][j]) && (j <= 0 || !this.flipped[i][j - 1]) && (j + 1 >= 8 || !this.flipped[i][j + 1]))) {
                        this.candidateList.add(this.board.getTile(i, j));
                    }
                }
            }

            // With no qualifying tile nothing changes and no sound plays.
            if (!this.candidateList.isEmpty()) {
                Collections.shuffle(this.candidateList, MathUtils.random);
                Tile chosen = this.candidateList.get(0);
                if (chosen.state == 0) {
                    chosen.state = 2;
                    chosen.indicator.restart();
                    chosen.indicator.setValue(0.0F);
                    // The indicator action is restarted at zero and attached only if it is not
                    // already on the tile, so repeated flips never stack the same action.
                    if (!chosen.getActions().contains(chosen.indicator, true)) {
                        chosen.addAction(chosen.indicator);
                    }

                    // Listeners are told of the change from state 0 to state 2.
                    ListenerRegistry.getActive().onCellMerged(chosen, 0, 2, true);
                }

                // The list is emptied after each use so the next call starts from no candidates.
                this.candidateList.clear();
                SoundManager.playSound(74);
            }
        }
    }
}
