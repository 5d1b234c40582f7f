/*
 * Rearranges the pieces on selectable, movable tiles until no straight run of three equal colours
 * remains and the matcher's scan accepts the board, then fades every piece back in. prepareShuffle
 * marks those tiles in matchMask and collects one spawned piece per marked tile. shuffleUntilValid
 * deals that list into the marked tiles, re-tests with hasNoMatches, and empties the list on every
 * exit. resetTiles runs the fade-in.
 */
package app.match.board;

import app.assets.SoundManager;
import app.ingame.hud.GameBoard;
import game.board.action.OnceAction;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import app.board.tile.Tile;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Reshuffles the movable pieces of the board until no run of 3 remains
// and the matcher accepts the result, then fades the pieces back in.
public class BoardShuffler {
    /**
     * Read by a running index in shuffleUntilValid, so its size must equal the number of tiles
     * marked in matchMask.
     */
    public final List<Gem> pieces;
    public final boolean[][] matchMask; // boolean[board size][board size]
    /**
     * Where true, each attempt repaints that tile's piece with a random colour from 0 to colour
     * count minus 1; prepareShuffle resets all of it to false.
     */
    public final boolean[][] shuffleMask; // boolean[board size][board size]
    public final boolean[][] matchedMask; // boolean[board size][board size]
    public final Gem[][] tileGrid; // Gem[board size][board size]
    public boolean shuffling;
    public final GameBoard board;
    public final BoardMatcher matcher;

    public BoardShuffler(GameBoard board, BoardMatcher matcher) {
        this.pieces = new ArrayList<>(64);
        this.matchMask = new boolean[8][8];
        this.shuffleMask = new boolean[8][8];
        this.matchedMask = new boolean[8][8];
        this.tileGrid = new Gem[8][8];
        this.board = board;
        this.matcher = matcher;
    }

    /**
     * Returns false as soon as a marked tile is followed by two more marked tiles of its colour in
     * the same line. Starts past 5 are skipped because no run of 3 fits in the last two cells of
     * 8. Example: A A A from y=2 reaches runLength 3 at y2=4.
     */
    public final boolean hasNoMatches() {
        for(int x = 0; x < 8; ++x) {
            for(int y = 0; y < 8; ++y) {
                this.matchedMask[x][y] = GameBoard.isSwapTarget(this.board.getTile(x, y));
            }
        }

        // Scan for horizontal runs of 3.
        for(int x = 0; x < 8; ++x) {
            for(int y = 0; y <= 5; ++y) {
                if(this.matchedMask[x][y]) {
                    int color = this.board.getTile(x, y).piece.color;
                    int y2 = y + 1;
                    int runLength = 1;

                    while(y2 < 8 && this.matchedMask[x][y2] && this.board.getTile(x, y2).piece.color == color) {
                        ++runLength;
                        if(runLength == 3) {
                            return false;
                        }

                        ++y2;
                    }
                }
            }
        }

        // Scan for vertical runs of 3.
        for(int y = 0; y < 8; ++y) {
            for(int x = 0; x <= 5; ++x) {
                if(this.matchedMask[x][y]) {
                    int color = this.board.getTile(x, y).piece.color;
                    int x2 = x + 1;
                    int runLength = 1;

                    while(x2 < 8 && this.matchedMask[x2][y] && this.board.getTile(x2, y).piece.color == color) {
                        ++runLength;
                        if(runLength == 3) {
                            return false;
                        }

                        ++x2;
                    }
                }
            }
        }

        // Leave the final decision to the matcher.
        return this.matcher.scanBoard(true);
    }

    /**
     * With firstPass set and the board already passing hasNoMatches, the pieces are discarded and
     * false is returned without shuffling.
     */
    public final boolean shuffleUntilValid(boolean firstPass) {
        int attempts = 0;
        this.shuffling = true;

        if(firstPass && this.hasNoMatches()) {
            this.pieces.clear();
            return false;
        }

        boolean valid;
        do {
            // Every attempt reshuffles the whole list; after 1000 failures the last arrangement
            // stays on the board and false is returned.
            Collections.shuffle(this.pieces, MathUtils.random);
            int index = 0;

            for(int x = 0; x < 8; ++x) {
                for(int y = 0; y < 8; ++y) {
                    if(this.shuffleMask[x][y]) {
                        this.board.getTile(x, y).piece.setGemColor(MathUtils.random(GemUtil.getColorCount() - 1));
                    }

                    if(this.matchMask[x][y]) {
                        // Marked tiles are filled in x-then-y order, so index stays in range only
                        // while the masks match those prepareShuffle used to fill pieces.
                        this.board.getTile(x, y).setPiece(this.pieces.get(index));
                        ++index;
                    }
                }
            }

            valid = this.hasNoMatches();
            ++attempts;
        }
        while(!valid && ((long)attempts < 1000L));

        this.pieces.clear();
        return valid;
    }

    /**
     * The result of shuffleUntilValid is ignored; the sound plays either way.
     */
    public void prepareShuffle() {
        for(int x = 0; x < 8; ++x) {
            for(int y = 8; --y >= 0; ) {
                Tile cell = this.board.getTile(x, y);
                this.shuffleMask[x][y] = false;
                if(!cell.selectable || !cell.isMovable()) {
                    this.matchMask[x][y] = false;
                }
                else {
                    this.matchMask[x][y] = true;
                }
            }
        }

        for(int x = 0; x < 8; ++x) {
            for(int y = 0; y < 8; ++y) {
                if(this.matchMask[x][y]) {
                    Gem gem = this.board.spawnPiece(x, y);
                    this.pieces.add(gem);
                }
            }
        }

        this.shuffleUntilValid(true);
        SoundManager.playSound(40);
    }

    /**
     * Each piece goes transparent at its tile, then grows to full scale and fades in over 0.3 s
     * before running its own ClearBusyTask.
     */
    public void resetTiles() {
        for(int x = 0; x < 8; ++x) {
            for(int y = 0; y < 8; ++y) {
                Tile sourceCell = this.board.getTile(x, y);
                Gem gem = sourceCell.piece;
                if(gem != null) {
                    gem.getColor().a = 0.0f;
                    gem.setPosition(sourceCell.getX(), sourceCell.getY());
                    gem.addAction(Actions.sequence(
                            Actions.parallel(
                                    Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow3Out),
                                    Actions.alpha(1.0f, 0.3f, Interpolation.pow3Out)),
                            Actions.run(new ClearBusyTask(this))));
                }
            }
        }
    }

    /**
     * The actor must be a Gem, or the cast throws.
     */
    public class UnlockAction extends OnceAction {
        @Override
        public void execute() {
            ((Gem)actor).setActivated(false);
            ((Gem)actor).moving = true;
        }
    }
}
