/*
 * Keeps one lazily created registry of game listeners keyed by goal type. getOrCreate registers a
 * listener for the loaded level's goal type the first time that type is asked for, and getActive
 * returns it in Arcade mode and otherwise a shared EmptyListener. getOrCreate must run before
 * getActive can return anything but the default.
 */
package game.board.tracking;

import app.game.GameContext;
import app.level.loader.LevelLoader;
import app.match.board.GoalType;
import app.match.board.ModeType;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {
    public static ListenerRegistry instance = null;
    public Map<GoalType, GameListener> listeners = new HashMap<>();
    public EmptyListener defaultListener = new EmptyListener();

    public static GameListener getActive() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        ListenerRegistry active = instance;
        GameListener listener = active.defaultListener;
        // Falls back to the default unless the session is in Arcade mode and a listener is
        // registered for the level's goal type; ordinals 0 to 3 then select the listener stored
        // under Flip, Object, Score or Multiple_Collect, and any other ordinal keeps the default.
        if (GameContext.gameSession.currentMode == ModeType.Arcade && active.listeners.containsKey(LevelLoader.instance.goalType.goalType())) {
            switch (LevelLoader.instance.goalType.goalType().ordinal()) {
                case 0:
                    listener = active.listeners.get(GoalType.Flip);
                    break;
                case 1:
                    listener = active.listeners.get(GoalType.Object);
                    break;
                case 2:
                    listener = active.listeners.get(GoalType.Score);
                    break;
                case 3:
                    listener = active.listeners.get(GoalType.Multiple_Collect);
                    break;
            }
        }

        return listener;
    }

    public static GameListener getOrCreate() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        ListenerRegistry active = instance;
        // Registers at most one listener per goal type: ScoreGoalListener for ordinal 2 and
        // ArcadeListener for ordinals 0, 1 and 3. The final lookup returns null if no listener was
        // stored for the type.
        if (!active.listeners.containsKey(LevelLoader.instance.goalType.goalType())) {
            switch (LevelLoader.instance.goalType.goalType().ordinal()) {
                case 0:
                    active.listeners.put(GoalType.Flip, new ArcadeListener());
                    break;
                case 1:
                    active.listeners.put(GoalType.Object, new ArcadeListener());
                    break;
                case 2:
                    active.listeners.put(GoalType.Score, new ScoreGoalListener());
                    break;
                case 3:
                    active.listeners.put(GoalType.Multiple_Collect, new ArcadeListener());
                    break;
            }
        }

        return active.listeners.get(LevelLoader.instance.goalType.goalType());
    }
}
