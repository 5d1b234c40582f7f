/*
 * Parses a binary level file into one shared instance. It produces an 8x8 grid of packed int
 * cells, the origin cell of each multi-cell piece, the goal type and its targets, the move and
 * star thresholds, optional collectible payloads and optional tutorial moves. loadLevel resets
 * every field first. It then walks the file in fixed sections: 64 tile-type bytes, 64 booster
 * bytes, 64 two-byte obstacle masks, and a footer read at fixed offsets from 256 on. After the
 * cell sections it resolves multi-cell pieces, marking companion cells and recording each covered
 * cell's origin. The static getTile, setTile and isPlayable work on the same instance, so they
 * reflect whichever level was loaded last.
 */
package app.level.loader;

import app.game.GameContext;
import app.match.board.LevelType;
import app.data.packet.Payload;
import app.data.packet.BytePayload;
import app.game.boot.GameHelper;
import com.badlogic.gdx.Gdx;
import game.board.types.BoosterType;
import game.board.types.ObstacleType;
import game.board.types.TileType;
import c.g.scene.Pair;

import com.badlogic.gdx.utils.Json;
import com.zentafen.three.game.tutorial.TutorialMoveDef;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the last loaded level in public fields; the read-only views are made once in the
 * constructor over the same maps and list, so they show each load's contents without being
 * rebuilt.
 */
public class LevelLoader {
    /**
     * Side length of the square board; the file layout depends on 8, giving 64 entries per cell
     * section (128 bytes for obstacles).
     */
    private static final int boardSize = 8;

    /**
     * Shared instance that every static method reads and writes; loadLevel fills it in place
     * rather than creating a new one.
     */
    public static LevelLoader instance = new LevelLoader();
    
    /**
     * One packed int per cell, indexed [x][y]; loadLevel stores the file's first row at y = 7, so
     * y runs opposite to the file's row order. Bit 31 marks a border, bits 16 and 17 the two
     * walls, bits 18–20 the flecks value, bits 8–15 are read back to find kinds 24 and 17, and
     * bits 2–6 of the low byte give the shape code used for origins.
     */
    public int[][] tiles;
    /**
     * For each cell a recognised shape covers, the (x, y) of that shape's origin cell; null for
     * cells no origin reached, and reset to null on every load.
     */
    public Pair<Integer,Integer>[][] tileOrigins;
    
    /**
     * Payloads parsed from the optional collectibles section in file order; records whose first
     * byte is non-zero are not added.
     */
    public LinkedList<Payload> collectibles;
    
    /**
     * Chosen from the footer's goal-kind and limit bytes; it decides which footer fields feed
     * goalValue and the goal maps.
     */
    public LevelType goalType;
    /**
     * One of two footer shorts, picked by the ordinal of goalType's limit type, or 0 when neither
     * case matches.
     */
    public int goalValue;
    
    /**
     * True when byte 282 is non-zero.
     */
    public boolean freeSwap;
    /**
     * Read from one signed byte, so file values above 127 come out negative.
     */
    public int movesAllowed;
    /**
     * Score thresholds for one, two and three stars, each read as a 4-byte int.
     */
    public int starOne, starTwo, starThree;
    
    /**
     * Keyed by bits 18–20 of a multi-goal entry (any value but 7) and mapped to its target;
     * insertion order follows the file.
     */
    public LinkedHashMap<Integer,Integer> flagGoals;
    
    /**
     * Keyed by piece types 14 and 15 for goal-kind ordinal 1, or by bits 21–25 of a multi-goal
     * entry whose bits 18–20 are 7.
     */
    public LinkedHashMap<Integer,Integer> specialGoals;
    
    /**
     * Keyed by bits 8–15 of a multi-goal entry whose low byte is zero.
     */
    public LinkedHashMap<Integer, Integer> layerGoals;
    
    /**
     * Keyed by the low byte of a multi-goal entry, or under key 1 with a count of layered cells
     * when the goal kind has ordinal 0.
     */
    public LinkedHashMap<Integer, Integer> typeGoals;
    
    /**
     * 4-byte int from bytes 276–279, read only for goal-kind ordinal 2; otherwise it stays 0.
     */
    public int bonusValue;
    
    /**
     * Replaced by a new map when the tutorial JSON parses, so code holding the old reference keeps
     * the map that loadLevel cleared.
     */
    public HashMap<String, TutorialMoveDef> tutorialMoves;
    
    /**
     * These views read through to the live maps, which loadLevel clears and refills instead of
     * replacing, so one view stays valid across loads.
     */
    public Map<Integer, Integer> flagGoalsView, specialGoalsView, layerGoalsView, typeGoalsView;
    /**
     * Reads through to collectibles in the same way, giving callers the current payloads without
     * allowing changes.
     */
    public List<Payload> collectiblesView;
    
    /**
     * Allocates the grids and collections once; the views are bound here to these exact objects,
     * so the goal maps and collectibles list must stay the same objects for the views to stay
     * current.
     */
    public LevelLoader() {
        tiles = new int[boardSize][boardSize];
        // A raw Pair array is used because Java cannot create an array of a generic type directly.
        tileOrigins = new Pair[boardSize][boardSize];
        
        collectibles = new LinkedList<>();
        flagGoals = new LinkedHashMap<>();
        specialGoals = new LinkedHashMap<>();
        layerGoals = new LinkedHashMap<>();
        typeGoals = new LinkedHashMap<>();
        tutorialMoves = new HashMap<>();
        flagGoalsView = Collections.unmodifiableMap(flagGoals);
        specialGoalsView = Collections.unmodifiableMap(specialGoals);
        layerGoalsView = Collections.unmodifiableMap(layerGoals);
        typeGoalsView = Collections.unmodifiableMap(typeGoals);
        collectiblesView = Collections.unmodifiableList(collectibles);
    }

    /**
     * Returns the packed cell at [x][y] of the last loaded level, where y = 7 is the file's first
     * row; indices outside 0–7 throw ArrayIndexOutOfBoundsException.
     */
    public static int getTile(int x, int y) {
        return instance.tiles[x][y];
    }
    
    public static boolean isPlayable(int x, int y) {
        // Isolates bit 31, which the border tile type sets; the signed shift turns a set bit into
        // a negative non-zero value (0x80000000 >> 18 = 0xFFFFE000), so only the zero test matters
        // and a cell is playable exactly when bit 31 is clear.
        int borderBit = (instance.tiles[x][y] & 0x80000000) >> 18;
        return borderBit == 0;
    }
    
    /**
     * Loads level levelNum of worldName from the internal files under the game's levels prefix,
     * replacing all state in instance. The file must hold at least 296 bytes and the cell sections
     * valid enum ordinals; otherwise an ArrayIndexOutOfBoundsException stops the load part way and
     * leaves instance partly filled.
     */
    public static void loadLevel(String worldName, int levelNum) {
        String levelsPath = GameContext.instance.getGameState().getLevelsPrefixPath();
        // Both files share one path stem: for world "w" and level 3 they are <prefix>/w/3.lvl and
        // <prefix>/w/3.tutorial.
        String levelFilePath = levelsPath + "/" + worldName + "/" + levelNum + ".lvl";
        String tutorialFilePath = levelsPath + "/" + worldName + "/" + levelNum + ".tutorial";
        byte[] bytes = Gdx.files.internal(levelFilePath).readBytes();
        
        // Every field is reset first so nothing from the previous level survives; the maps and
        // list are cleared, not replaced, so the views bound in the constructor keep pointing at
        // live data.
        instance.goalValue = 0;
        instance.starOne = 0;
        instance.starTwo = 0;
        instance.starThree = 0;
        instance.movesAllowed = 0;
        instance.bonusValue = 0;
        instance.flagGoals.clear();
        instance.specialGoals.clear();
        instance.layerGoals.clear();
        instance.typeGoals.clear();
        instance.collectibles.clear();
        instance.tutorialMoves.clear();
        
        // Zeroes the grids because each pass below reads cells back and builds on what earlier
        // passes wrote.
        for (int i = 0; i < boardSize; i++) {
            for (int j = 0; j < boardSize; j++) {
                instance.tiles[i][j] = 0;
                instance.tileOrigins[i][j] = null;
            }
        }
        
        // Single read cursor through the cell sections; it ends at 256 (64 + 64 + 128), where the
        // footer begins.
        int counter = 0;

        // process 64 board tiles
        for (int y = 0; y < boardSize; y++) {
            // Tile-type section: one byte per cell, row by row from the file's first row, which is
            // stored at y = 7.
            for (int x = 0; x < boardSize; x++) {
                byte nextTile = bytes[counter++];

                // grab tile contents to be modified
                int tile = instance.tiles[x][boardSize - 1 - y];

                // reset the piece state before applying the tile type
                tile = GameHelper.withPieceState(tile, 31, 7);

                // Bytes are signed, so a value above 127 gives a negative index and values()
                // throws; each byte must be a valid TileType ordinal. Cell-kind cases such as the
                // boxes, chest, barrels and shelf keep the reset piece state and only set the cell
                // kind. Types with no case keep the (31, 7) state set just above, the same one
                // jewelRandom sets.
                switch (TileType.values()[nextTile]) {
                case jewelEmpty:
                    tile = GameHelper.withPieceState(tile, 30, 7);
                    break;
                case jewelYellow:
                    tile = GameHelper.withPieceState(tile, 0, 1);
                    break;
                case jewelPink:
                    tile = GameHelper.withPieceState(tile, 0, 0);
                    break;
                case jewelPurple:
                    tile = GameHelper.withPieceState(tile, 0, 5);
                    break;
                case jewelBlue:
                    tile = GameHelper.withPieceState(tile, 0, 2);
                    break;
                case jewelGreen:
                    tile = GameHelper.withPieceState(tile, 0, 3);
                    break;
                case jewelRed:
                    tile = GameHelper.withPieceState(tile, 0, 4);
                    break;
                case jewelViolet:
                    tile = GameHelper.withPieceState(tile, 0, 6);
                    break;
                case border:
                    // Sets bit 31 and keeps bits 0–30, so isPlayable reports the cell as not
                    // playable.
                    tile = 0x80000000 | (tile & 0x7fffffff);
                    break;
                case superJewel:
                    tile = GameHelper.withPieceState(tile, 4, 7);
                    break;
                case purpleStar:
                    tile = GameHelper.withPieceState(tile, 14, 7);
                    break;
                case yellowStar:
                    tile = GameHelper.withPieceState(tile, 15, 7);
                    break;
                case box1:
                    tile = GameHelper.withCellKind(tile, 3);
                    break;
                case box2:
                    tile = GameHelper.withCellKind(tile, 4);
                    break;
                case box3:
                    tile = GameHelper.withCellKind(tile, 5);
                    break;
                case jewelRandom:
                    tile = GameHelper.withPieceState(tile, 31, 7);
                    break;
                case chest:
                    tile = GameHelper.withCellKind(tile, 6);
                    break;
                case balloon:
                    tile = GameHelper.withPieceState(tile, 10, 7);
                    break;
                case boxPink:
                    tile = GameHelper.withCellKind(tile, 8);
                    break;
                case boxYellow:
                    tile = GameHelper.withCellKind(tile, 9);
                    break;
                case boxBlue:
                    tile = GameHelper.withCellKind(tile, 10);
                    break;
                case boxGreen:
                    tile = GameHelper.withCellKind(tile, 11);
                    break;
                case boxRed:
                    tile = GameHelper.withCellKind(tile, 12);
                    break;
                case boxPurple:
                    tile = GameHelper.withCellKind(tile, 13);
                    break;
                case boxViolet:
                    tile = GameHelper.withCellKind(tile, 14);
                    break;
                case shield:
                    tile = GameHelper.withPieceState(tile, 16, 7);
                    break;
                case balloon_cl:
                    tile = GameHelper.withPieceState(tile, 17, 7);
                    break;
                case balloon_x2:
                    tile = GameHelper.withPieceState(tile, 18, 7);
                    break;
                case balloon_dm:
                    tile = GameHelper.withPieceState(tile, 20, 7);
                    break;
                case diamond_bag:
                    tile = GameHelper.withCellKind(tile, 16);
                    break;
                case barrels:
                    tile = GameHelper.withCellKind(tile, 24);
                    break;
                case books_shelf:
                    tile = GameHelper.withCellKind(tile, 17);
                    break;
                case sideAffectColorable:
                    tile = GameHelper.withPieceState(tile, 21, 7);
                    break;
                default:
                    break;
                }

                // put back modified tile data
                instance.tiles[x][boardSize - 1 - y] = tile;
            }
        }

        // Booster section: one byte per cell in the same row order; the low nibble is a
        // BoosterType ordinal and the high bit requests flecks.
        for (int y = 0; y < boardSize; y++) {
            for (int x = 0; x < boardSize; x++) {
                byte nextTile = bytes[counter++];

                // grab booster type in bytedata
                BoosterType boosterType = BoosterType.values()[nextTile & 0xF];

                // grab tile contents to be modified
                int tile = instance.tiles[x][boardSize - 1 - y];

                // add correct booster to tile
                switch (boosterType) {
                case lightHorizontal:
                    tile = GameHelper.withPieceType(tile, 2);
                    break;
                case lightVertical:
                    tile = GameHelper.withPieceType(tile, 3);
                    break;
                case flame:
                    tile = GameHelper.withPieceType(tile, 1);
                    break;
                case bomb:
                    tile = GameHelper.withPieceType(tile, 9);
                    break;
                default:
                    break;
                }

                instance.tiles[x][boardSize - 1 - y] = tile;

                // check if tile also needs flecks
                boolean flecks = ((nextTile & 0x80) >> 7) != 0;

                // Bits 4–6 of the byte go into bits 18–20 of the cell after those bits are cleared
                // (0x1c0000), keeping the booster just written. For example, byte 0xB2 gives
                // booster ordinal 2, flecks on, and a flecks value of (0x30 >> 4) = 3.
                if (flecks)
                    instance.tiles[x][boardSize - 1 - y] = ((nextTile & 0x70) >> 4) << 18
                            | (tile & (~0x1c0000));
            }
        }
        
        // Obstacle section: two bytes per cell, turned by GameHelper.readShort into a mask where
        // bit i selects the ObstacleType with ordinal i.
        byte[] obsBytes = new byte[2];
        for (int y = 0; y < boardSize; y++) {
            for (int x = 0; x < boardSize; x++) {
                obsBytes[0] = bytes[counter++];
                obsBytes[1] = bytes[counter++];
                
                short obstacles = GameHelper.readShort(obsBytes);
                
                int tile = instance.tiles[x][boardSize - 1 - y];
                
                // Set bits are applied in ordinal order to the same cell value; brick shapes fall
                // to default here and are handled by the second loop.
                for (int i = 0; i < ObstacleType.values().length; i++) {
                    boolean add = ((obstacles >> i) & 1) == 1;
                    
                    if (add) {
                        switch (ObstacleType.values()[i]) {
                        case frozen:
                            tile = GameHelper.withCellKind(tile, 2);
                            break;
                        case chains:
                            tile = GameHelper.withCellKind(tile, 1);
                            break;
                        case time:
                            tile = GameHelper.withPieceType(tile, 8);
                            break;
                        case block2:
                            tile = GameHelper.withLowFlags(tile, 2);
                            break;
                        case block1:
                            tile = GameHelper.withLowFlags(tile, 1);
                            break;
                        case verticalWall:
                            // Sets bit 16 for a vertical wall; bit 17 below marks a horizontal
                            // wall. The clear-then-set leaves every other bit untouched.
                            tile = (tile & (~0x10000)) | 0x10000;
                            break;
                        case horizontalWall:
                            tile = (tile & (~0x20000)) | 0x20000;
                            break;
                        case block3:
                            tile = GameHelper.withLowFlags(tile, 3);
                            break;
                        case metal_bars:
                            tile = GameHelper.withCellKind(tile, 7);
                            break;
                        default:
                            break;
                        }
                    }
                }
                
                // The cell must be stored before the brick loop, which reads cells back through
                // getTile; storing it afterwards would overwrite brick flags written to this cell.
                instance.tiles[x][boardSize - 1 - y] = tile;
                
                // now handle the brick obstacles, which also mark neighbouring cells
                for (int i = ObstacleType.under_obj_s1.ordinal(); i < ObstacleType.values().length; i++) {
                    boolean add = ((obstacles >> i) & 1) == 1;
                    
                    if (add) {
                        switch (ObstacleType.values()[i]) {
                            case under_obj_s1: {
                                int x1 = x;
                                int y1 = boardSize - 1 - y;
                                setTile(x1, y1, GameHelper.withLowFlags(getTile(x1, y1), 16));
                                break;
                            }
                            case under_obj_s4: {
                                // 2x2 shape: this cell and its neighbours at x + 1 and y - 1 get
                                // 32, 36, 40 and 44; the origin pass reads 32 as shape code (32 &
                                // 0x7C) >> 2 = 8 at the anchor.
                                int x1 = x, x2 = x + 1;
                                int y1 = boardSize - 1 - y, y2 = y1 - 1;
                                setTile(x1, y1, GameHelper.withLowFlags(getTile(x1, y1), 32));
                                setTile(x2, y1, GameHelper.withLowFlags(getTile(x2, y1), 36));
                                setTile(x1, y2, GameHelper.withLowFlags(getTile(x1, y2), 40));
                                setTile(x2, y2, GameHelper.withLowFlags(getTile(x2, y2), 44));
                                break;
                            }
                            case under_obj_s2_v: {
                                // Two cells stacked toward lower y: 48 on the anchor and 52 below,
                                // which become shape codes 12 and 13.
                                int x1 = x;
                                int y1 = boardSize - 1 - y, y2 = y1 - 1;
                                setTile(x1, y1, GameHelper.withLowFlags(getTile(x1, y1), 48));
                                setTile(x1, y2, GameHelper.withLowFlags(getTile(x1, y2), 52));
                                break;
                            }
                            case under_obj_s2_h: {
                                // Same values as the vertical pair, but the second cell is at x +
                                // 1; the origin pass tells the two apart by whether the cell at y
                                // - 1 has code 13.
                                int x1 = x, x2 = x + 1;
                                int y1 = boardSize - 1 - y;
                                setTile(x1, y1, GameHelper.withLowFlags(getTile(x1, y1), 48));
                                setTile(x2, y1, GameHelper.withLowFlags(getTile(x2, y1), 52));
                                break;
                            }
                            case under_obj_s6_v: {
                                // 2 wide and 3 tall toward lower y; the anchor gets 64 (code 16)
                                // and its right neighbour 68 (code 17), which is how the origin
                                // pass spots the vertical form.
                                int x1 = x, x2 = x + 1;
                                int y1 = boardSize - 1 - y, y2 = y1 - 1, y3 = y1 - 2;
                                setTile(x1, y1, GameHelper.withLowFlags(getTile(x1, y1), 64));
                                setTile(x2, y1, GameHelper.withLowFlags(getTile(x2, y1), 68));
                                setTile(x1, y2, GameHelper.withLowFlags(getTile(x1, y2), 72));
                                setTile(x2, y2, GameHelper.withLowFlags(getTile(x2, y2), 76));
                                setTile(x1, y3, GameHelper.withLowFlags(getTile(x1, y3), 84));
                                setTile(x2, y3, GameHelper.withLowFlags(getTile(x2, y3), 88));
                                break;
                            }
                            case under_obj_s6_h: {
                                int x1 = x, x2 = x + 1, x3 = x + 2;
                                // 3 wide and 2 tall, spreading toward higher y, so the cell with
                                // 68 sits above the anchor instead of to its right.
                                int y1 = boardSize - 1 - y, y2 = y1 + 1;
                                setTile(x1, y1, GameHelper.withLowFlags(getTile(x1, y1), 64));
                                setTile(x1, y2, GameHelper.withLowFlags(getTile(x1, y2), 68));
                                setTile(x2, y1, GameHelper.withLowFlags(getTile(x2, y1), 72));
                                setTile(x2, y2, GameHelper.withLowFlags(getTile(x2, y2), 76));
                                setTile(x3, y1, GameHelper.withLowFlags(getTile(x3, y1), 84));
                                setTile(x3, y2, GameHelper.withLowFlags(getTile(x3, y2), 88));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }
        }
        
        // Resolution pass over the finished cells, column by column with y rising; it marks
        // companion cells of 2x2 cell kinds and records origins of multi-cell shapes.
        for (int x = 0; x < boardSize; x++) {
            for (int y = 0; y < boardSize; y++) {
                // mark the other three cells of 2x2 pieces
                if (((instance.tiles[x][y] & 0xFF00) >> 8) == 24) {
                    // Cell kind 24, the kind barrels set, anchors a 2x2 block reaching x + 1 and y
                    // + 1. The other three cells get kinds 25, 26 and 27, which do not re-trigger
                    // this check when visited. The anchor must not be in column or row 7.
                    instance.tiles[x + 1][y] = GameHelper.withCellKind(instance.tiles[x + 1][y], 25);
                    instance.tiles[x][y + 1] = GameHelper.withCellKind(instance.tiles[x][y + 1], 26);
                    instance.tiles[x + 1][y + 1] = GameHelper.withCellKind(instance.tiles[x + 1][y + 1], 27);
                }

                if (((instance.tiles[x][y] & 0xFF00) >> 8) == 17) {
                    // Cell kind 17, the kind books_shelf sets, is marked the same way, with kinds
                    // 19, 21 and 23.
                    instance.tiles[x + 1][y] = GameHelper.withCellKind(instance.tiles[x + 1][y], 19);
                    instance.tiles[x][y + 1] = GameHelper.withCellKind(instance.tiles[x][y + 1], 21);
                    instance.tiles[x + 1][y + 1] = GameHelper.withCellKind(instance.tiles[x + 1][y + 1], 23);
                }

                // find possible tile origins
                if (GameHelper.isTileOrigin((instance.tiles[x][y] & 0xFF) >> 0)) {
                    // The origin cell points to itself, and larger shapes then point their other
                    // cells here. The shape code is bits 2–6 of the low byte; for example, a low
                    // byte of 48 gives (48 & 0x7C) >> 2 = 12.
                    instance.tileOrigins[x][y] = new Pair<>(x, y);

                    // fix up for large tiles
                    if (((instance.tiles[x][y] & 0xFF) >> 0 & 0x7C) >> 2 == 4) {
                        // single cell, nothing to do here
                    } else if (((instance.tiles[x][y] & 0xFF) >> 0 & 0x7C) >> 2 == 12) {
                        // Code 12 with a code-13 cell directly below is the vertical pair, so that
                        // lower cell, already visited because y rises, gets this origin; otherwise
                        // the pair is horizontal and x + 1 gets it.
                        if (y > 0 && ((instance.tiles[x][y - 1] & 0xFF) >> 0 & 0x7C) >> 2 == 13) {
                            // If the lower cell already has an origin it belongs to another shape,
                            // so the second cell is taken to be at x + 1.
                            if (instance.tileOrigins[x][y - 1] == null)
                                instance.tileOrigins[x][y - 1] = new Pair<Integer, Integer>(x, y);
                            else
                                instance.tileOrigins[x + 1][y] = new Pair<Integer, Integer>(x, y);
                        } else
                            instance.tileOrigins[x + 1][y] = new Pair<Integer, Integer>(x, y);
                    } else if (((instance.tiles[x][y] & 0xFF) >> 0 & 0x7C) >> 2 == 8) {
                        // Code 8 is the 2x2 shape, covering columns x and x + 1 and rows y - 1 and
                        // y.
                        for (int column = x; column <= x + 1; column++)
                            for (int row = y; row >= y - 1; row--)
                                instance.tileOrigins[column][row] = new Pair<Integer, Integer>(x, y);
                    } else if (((instance.tiles[x][y] & 0xFF) >> 0 & 0x7C) >> 2 == 16) {
                        // Code 16 is a six-cell shape; a code-17 neighbour at x + 1 marks the
                        // vertical form, 2 wide by 3 tall, reaching down to y - 2.
                        if (x < boardSize - 1
                                && ((instance.tiles[x + 1][y] & 0xFF) >> 0 & 0x7C) >> 2 == 17) {
                            for (int column = x; column <= x + 1; column++)
                                for (int row = y; row >= y - 2; row--)
                                    instance.tileOrigins[column][row] = new Pair<Integer, Integer>(x, y);
                        } else {
                            // Otherwise it is the horizontal form, 3 wide by 2 tall, reaching up
                            // to y + 1, where its code-17 cell sits.
                            for (int column = x; column <= x + 2; column++)
                                for (int row = y; row <= y + 1; row++)
                                    instance.tileOrigins[column][row] = new Pair<Integer, Integer>(x, y);
                        }
                    }
                }
            }
        }
        
        // now handle footer
        int footerOffset = 64 * 4;
        // The footer starts at 256, after the cell sections; byte 270 picks the Moves or Time
        // variant (0 means Moves) and byte 271 the goal kind.
        byte goalValueByte = bytes[footerOffset + 14];
        byte goalTypeByte = bytes[footerOffset + 15];
        byte[] goalValueBytesA = { bytes[footerOffset + 16], bytes[footerOffset + 17] };
        byte[] goalValueBytesB = { bytes[footerOffset + 18], bytes[footerOffset + 19] };
        // The shorts at 272–273 and 274–275 are both read; at most one becomes goalValue below.
        short goalValueA = GameHelper.readShort(goalValueBytesA);
        short goalValueB = GameHelper.readShort(goalValueBytesB);
        // Kind bytes 0, 1 and 2 map to Score, Flip and Object, and any other value maps to
        // MultipleCollect; for example, kind 2 with a non-zero limit byte gives TimeObject.
        instance.goalType = goalTypeByte == 0 ? goalValueByte == 0 ? LevelType.MovesScore : LevelType.TimeScore
                :
                goalTypeByte == 1 ? goalValueByte == 0 ? LevelType.MovesFlip : LevelType.TimeFlip
                :
                goalTypeByte == 2 ? goalValueByte == 0 ? LevelType.MovesObject : LevelType.TimeObject
                :
                goalValueByte == 0 ? LevelType.MovesMultipleCollect : LevelType.TimeMultipleCollect;
        
        // Limit-type ordinal 1 takes the short at 272–273 and ordinal 0 the one at 274–275; any
        // other ordinal leaves goalValue at 0.
        switch (instance.goalType.limitType().ordinal()) {
        case 1:
            instance.goalValue = goalValueA;
            break;
        case 0:
            instance.goalValue = goalValueB;
            break;
        default:
            break;
        }
        
        // Each goal-kind ordinal reads its own footer fields; kinds not listed add no goals.
        switch (instance.goalType.goalType().ordinal()) {
        case 1: {
            // special goals for piece types 14 and 15
            byte objectGoal = bytes[footerOffset + 24];
            // Bytes 280 and 281 are signed, so only values 1–127 add a goal; 0 or a value above
            // 127 is skipped.
            if (objectGoal > 0) {
                instance.specialGoals.put(14, (int)objectGoal);
            }
            objectGoal = bytes[footerOffset + 25];
            if (objectGoal > 0) {
                instance.specialGoals.put(15, (int)objectGoal);
            }
            break;
        }
        case 2: {
            // Bytes 276–279 hold the bonus value for goal-kind ordinal 2.
            byte[] gbytes = { bytes[footerOffset + 20], bytes[footerOffset + 21], bytes[footerOffset + 22],
                    bytes[footerOffset + 23] };
            instance.bonusValue = GameHelper.readInt(gbytes);
            break;
        }
        case 3: {
            // Byte 301 holds the entry count, so a zero or negative count reads nothing. Entry gm
            // is 8 bytes: a flags int at 302 + 8 * gm and its target int at 306 + 8 * gm.
            byte numMultiGoals = bytes[footerOffset + 45];
            for (int gm = 0; gm < numMultiGoals; gm++) {
                int offset = gm * 8;
                int flagsBytes = GameHelper.readIntAt(bytes, footerOffset + 46 + offset);
                int goalsBytes = GameHelper.readIntAt(bytes, footerOffset + 50 + offset);
                
                // figure out if this is a type, layer, flag or special goal:
                // bits 0 to 7 are type, bits 8 to 15 layer, bits 18 to 20 flag (7 means special, in bits 21 to 25)
                int typeBits = flagsBytes & 0xFF;
                // The checks run in order, so the first non-zero field picks the map, and a
                // repeated key replaces the earlier target. For example, flags 0x1DC0000 has zero
                // low bytes, bits 18–20 equal to 7 and bits 21–25 equal to 14, so it sets special
                // goal 14.
                if (typeBits != 0) {
                    int typeBits1 = (flagsBytes & 0xFF) >> 0;
                    instance.typeGoals.put(typeBits1, goalsBytes);
                } else {
                    int typeBits2 = flagsBytes & 0xFF00;
                    if (typeBits2 != 0) {
                        typeBits2 = (flagsBytes & 0xFF00) >> 8;
                        instance.layerGoals.put(typeBits2, goalsBytes);
                    } else {
                        // A flags int that is entirely zero ends up here as flag goal 0.
                        int typeBits3 = (flagsBytes & 0x1C0000) >> 18;
                        if (typeBits3 != 7) {
                            instance.flagGoals.put(typeBits3, goalsBytes);
                        } else {
                            typeBits3 = (flagsBytes & 0x3E00000) >> 21;
                            instance.specialGoals.put(typeBits3, goalsBytes);
                        }
                    }
                }
            }

            break;
        }
        case 0: {
            // count the cells with cover layers on the board
            int count = 0;
            // Counts cells whose low two bits are non-zero; a low byte of 0x11 counts and 0x10
            // does not. The total is stored as type goal 1.
            for (int x = 0; x < boardSize; x++) {
                for (int y = 0; y < boardSize; y++) {
                    int typeBits = ((instance.tiles[x][y] & 0xFF) >> 0 & 3) >> 0;
                    if (typeBits > 0)
                        count++;
                }
            }
            instance.typeGoals.put(1, count);
            break;
        }
        default:
            break;
        }
        
        // now handle moves goal and stars
        instance.freeSwap = bytes[282] != 0;
        instance.movesAllowed = bytes[283];
        
        // The three star scores are consecutive 4-byte ints at 284, 288 and 292.
        byte[] scoreBytesOne = new byte[] { bytes[284], bytes[285], bytes[286], bytes[287] };
        instance.starOne = GameHelper.readInt(scoreBytesOne);
        
        byte[] scoreBytesTwo = new byte[] { bytes[288], bytes[289], bytes[290], bytes[291] };
        instance.starTwo = GameHelper.readInt(scoreBytesTwo);
        
        byte[] scoreBytesThree = new byte[] { bytes[292], bytes[293], bytes[294], bytes[295] };
        instance.starThree = GameHelper.readInt(scoreBytesThree);
        
        // load collectibles if there are any
        if (bytes.length >= 335) {
            // This section needs at least 335 bytes; byte 334 is a signed count, so zero or a
            // negative value loads nothing. A table of count 4-byte offsets follows at 335.
            int numPayloads = bytes[334];
            if (numPayloads > 0) {
                byte[] offset = new byte[4];
                for (int i = 0; i < numPayloads; i++) {
                    int base = 334 + 1 + (i * 4);
                    
                    offset[0] = bytes[base + 0];
                    offset[1] = bytes[base + 1];
                    offset[2] = bytes[base + 2];
                    offset[3] = bytes[base + 3];
                    
                    // Offsets are relative to 335, the start of the offset table; with one payload
                    // and offset 4, the record begins at 339 and its data at 344.
                    int payloadBegin = GameHelper.readInt(offset) + 334 + 1;
                    BytePayload payload;
                    // A record is read only when its first byte is 0; its bytes 2, 3 and 4 give
                    // the type id, flags and data length, and the data follows from byte 5.
                    if (bytes[payloadBegin] != 0) {
                        payload = null;
                    } else {
                        payload = new BytePayload();
                        payload.typeId = bytes[payloadBegin + 2];
                        payload.flags = bytes[payloadBegin + 3];
                        // size is assigned inside the array-length expression, so the copy loop
                        // below uses the same length as the array.
                        payload.data = new byte[payload.size = bytes[payloadBegin + 4]];
                        for (int j = 0; j < payload.size; j++) {
                            payload.data[j] = bytes[payloadBegin + 5 + j];
                        }
                    }

                    if (payload != null) {
                        instance.collectibles.add(payload);
                    }
                }
            }
        }

        // handle tutorials, if any
        boolean worldTutorials = false;
        // Tutorial moves load only for levels listed under this world in TutorialLevels.byWorld;
        // each Integer is unboxed to compare with levelNum.
        if (TutorialLevels.byWorld.containsKey(worldName)) {
            Integer[] levels = TutorialLevels.byWorld.get(worldName);
            for (Integer lv : levels) {
                if (lv == levelNum) {
                    worldTutorials = true;
                    break;
                }
            }
        }
        
        if (worldTutorials) {
            instance.tutorialMoves.clear();

            try {
                Json jsonParser = new Json();
                // libGDX's Json builds a new HashMap with TutorialMoveDef values and replaces the
                // field's reference; if it throws, the field keeps the map cleared just above.
                instance.tutorialMoves = jsonParser.fromJson(HashMap.class, TutorialMoveDef.class,
                        Gdx.files.internal(tutorialFilePath));
            } catch (Exception e) {
                // an unreadable tutorial file leaves the level without tutorial moves
            }
        } else {
            // Levels without a tutorial end with an empty map.
            instance.tutorialMoves.clear();
        }
    }

    /**
     * Writes a packed cell as given, with no decoding; the brick pass uses it to mark cells other
     * than the one it is reading, and callers can also use it to change the board after a load.
     */
    public static void setTile(int x, int y, int value) {
        instance.tiles[x][y] = value;
    }
}
