package com.zentafen.three.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.game.GameContext;
import app.ingame.hud.GameBoard;
import app.ui.levels.WorldLevelStartAction;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.device.Phone;

import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import game.state.GameStateHolder;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the ways into the game that every job test starts with, and the board as a player reads it. */
public final class Play {
    /**
     * Screen points for taps, on the same coordinates as the board cells below.
     */
    public static final String ACCEPT_PRIVACY = "tap 240 483";
    public static final String PLAY = "tap 240 314";
    public static final String TIME = "tap 240 415";

    private Play() {
    }

    /** A first start, the privacy popup accepted: the menu with its buttons. */
    public static Phone menu() {
        // A first start puts the privacy popup up; the menu shows only once it is accepted.
        Phone phone = Phone.start();
        phone.step("wait 120");
        phone.step(ACCEPT_PRIVACY);
        phone.step("wait 60");
        return phone;
    }

    /** World 1, level 1 (a score level with moves), once its goals intro is over. */
    public static Phone level() {
        Phone phone = menu();
        phone.step(PLAY);
        // 300 frames let the goals intro run out before the board is played.
        phone.step("wait 300");
        return phone;
    }

    /** Starts a level of a world (both counted from 1) the way the level select does: the first frame of its goals intro. */
    public static String open(Phone phone, int world, int level) {
        // World index counted from 0 in the list, so world 1 is get(0). Posting it runs it on the
        // game thread in the next frame.
        Gdx.app.postRunnable(new WorldLevelStartAction(GameContext.instance.gameInfo.worlds.get(world - 1), level));
        return phone.step("wait 1");
    }

    /** The screen point of a board cell (column from the left, row from the bottom). */
    public static String cell(int column, int row) {
        // 60 pixels a cell, rows counted upward from y 610; cell(0, 0) is "30 610" and cell(3, 3)
        // is "210 430".
        return (column * 60 + 30) + " " + (610 - 60 * row);
    }

    /**
     * The colour of a cell's gem, or -1 off the 8 by 8 board or on an empty cell.
     */
    public static int color(int column, int row) {
        if (column < 0 || row < 0 || column > 7 || row > 7) return -1;
        Gem gem = piece(column, row);
        return gem == null ? -1 : gem.color;
    }

    private static Gem piece(int column, int row) {
        return GameBoard.instance.getTile(column, row).piece;
    }

    /** A swap of two neighbours with no wall between them that may move which lines up three that may match or pairs two
     *  special gems, or does neither: {c1, r1, c2, r2}. */
    public static int[] swap(boolean matching) {
        // Columns, then rows, each cell paired with its right and upper neighbour: every pair
        // once, the first fit in that order.
        for (int c = 0; c < 8; c++) {
            for (int r = 0; r < 8; r++) {
                for (int[] d : new int[][]{{1, 0}, {0, 1}}) {
                    int c2 = c + d[0], r2 = r + d[1];
                    if (c2 > 7 || r2 > 7 || !ready(c, r) || !ready(c2, r2) || !GameBoard.instance.walls.isAdjacentOpen(c, r, c2, r2)) continue;
                    boolean pair = GemUtil.isMatchablePair(piece(c, r), piece(c2, r2));
                    // Swapping two ordinary gems of one colour changes nothing on the board, so
                    // such a pair is never returned.
                    if (!pair && color(c, r) == color(c2, r2) && GemUtil.isNormalGem(piece(c, r)) && GemUtil.isNormalGem(piece(c2, r2))) continue;
                    if ((pair || lines(c, r, c2, r2)) == matching) return new int[]{c, r, c2, r2};
                }
            }
        }
        // match() catches this when the board has no such swap yet.
        throw new AssertionError("no such swap on the board");
    }

    private static boolean ready(int c, int r) {
        return GameBoard.hasReadyPiece(GameBoard.instance.getTile(c, r));
    }

    /**
     * Whether the board after the swap holds three of a colour in a row anywhere, not only at the
     * swapped cells. Cells that cannot be swapped count as -1 and never line up.
     */
    private static boolean lines(int c1, int r1, int c2, int r2) {
        int[][] g = new int[8][8];
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) g[x][y] = GameBoard.isSwapTarget(GameBoard.instance.getTile(x, y)) ? color(x, y) : -1;
        }
        int t = g[c1][r1];
        g[c1][r1] = g[c2][r2];
        g[c2][r2] = t;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                int v = g[x][y];
                if (v < 0) continue;
                // x < 6 and y < 6 keep x + 2 and y + 2 inside the 8 cells.
                if (x < 6 && g[x + 1][y] == v && g[x + 2][y] == v) return true;
                if (y < 6 && g[x][y + 1] == v && g[x][y + 2] == v) return true;
            }
        }
        return false;
    }

    /** Plays matching swaps, the board's refills seeded, until the goals are met and Level Complete is up: what the screen
     *  showed on the way. */
    public static String win(Phone phone) {
        // Seeding the game's random makes the refills, and so the whole run, repeat.
        MathUtils.random.setSeed(1);
        StringBuilder shown = new StringBuilder();
        // At most 100 rounds; once the goals are met no more moves are dragged, only frames
        // waited.
        for (int step = 0; step < 100 && shown.indexOf("Level Complete") < 0; step++) {
            if (!GameStateHolder.goalsMet) match(phone);
            shown.append(phone.step("wait 100"));
        }
        return shown.append(phone.step("wait 60")).toString();
    }

    /** Drags a matching swap, when the board offers one: it may still be settling or being reshuffled. */
    public static void match(Phone phone) {
        try {
            phone.step(drag(swap(true)));
        } catch (AssertionError settling) {
            // nothing to drag this frame
        }
    }

    public static String drag(int[] swap) {
        return "drag " + cell(swap[0], swap[1]) + " " + cell(swap[2], swap[3]);
    }

    /** The address the game last opened (Gdx.net.openURI starts a VIEW activity from the launcher), or null. */
    public static String openedUri(Phone phone) {
        // This takes the next started intent off the queue, so each call reads the page opened
        // after the previous one.
        Intent intent = shadowOf(phone.launcher).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /** From now on, the products the game asks billing for, each still passed on to the billing stand-in. */
    public static List<String> purchases() {
        List<String> skus = new ArrayList<>();
        // The handler in place before this call; every product is still handed on to it after
        // being recorded.
        c.g.o.h billing = c.g.o.j.a;
        c.g.o.j.b = sku -> {
            skus.add(sku);
            billing.a(sku);
        };
        return skus;
    }
}
