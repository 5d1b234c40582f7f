/*
 * Global static match state shared across the game: flags for game over, pause, time up and goals
 * met, the arcade score, moves and time left, and four goal maps each paired with a Left map.
 * LinkedHashMap keeps iteration in insertion order.
 */
package game.state;

import app.level.loader.LevelLoader;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameStateHolder {
    public static boolean gameOver;
    public static boolean paused;
    public static boolean timeUp;
    public static boolean goalsMet;
    public static boolean shadowGoalsMet;
    public static int modeIndex;
    public static int movesLeft;
    public static int score;
    public static float timeLeft;
    public static Map<Integer, Integer> flagGoals = new LinkedHashMap<>();
    public static Map<Integer, Integer> specialGoals = new LinkedHashMap<>();
    public static Map<Integer, Integer> layerGoals = new LinkedHashMap<>();
    public static Map<Integer, Integer> typeGoals = new LinkedHashMap<>();
    public static Map<Integer, Integer> flagGoalsLeft = new LinkedHashMap<>();
    public static Map<Integer, Integer> specialGoalsLeft = new LinkedHashMap<>();
    public static Map<Integer, Integer> layerGoalsLeft = new LinkedHashMap<>();
    public static Map<Integer, Integer> typeGoalsLeft = new LinkedHashMap<>();

    /**
     * Reads the loaded level's goal type, so LevelLoader must be loaded first. Ordinal 4 gives 5,
     * 5 gives 4, 6 or 7 give 3, and any other gives 6.
     */
    public static void updateModeIndex() {
        switch (LevelLoader.instance.goalType.ordinal()) {
            case 4:
                modeIndex = 5;
                break;
            case 5:
                modeIndex = 4;
                break;
            case 6:
            case 7:
                modeIndex = 3;
                break;
            default:
                modeIndex = 6;
        }
    }
}
