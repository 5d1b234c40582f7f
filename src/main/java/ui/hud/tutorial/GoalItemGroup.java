/*
 * Lays out the goal list shown in the tutorial overlay. reset removes every widget from the
 * previous level. It then shows either a single score-goal text or one GoalItemWidget per goal, in
 * a row 63 apart, in the order flag, special, layer and type goals. Each widget is kept in the map
 * for its kind, keyed by goal id, and the group's size is set from the widgets placed.
 */
package ui.hud.tutorial;

import game.state.GameStateHolder;
import app.level.loader.LevelLoader;
import app.match.board.GoalType;
import app.game.boot.GameHelper;
import game.gem.actor.GemUtil;
import game.hud.OverlayPanel;

import java.util.HashMap;
import java.util.Map;

public class GoalItemGroup extends OverlayPanel {

    /**
     * Widgets by goal key, with one map per goal kind. reset empties all four maps and refills
     * them.
     */
    public Map<Integer, GoalItemWidget> flagItems;
    public Map<Integer, GoalItemWidget> specialItems;
    public Map<Integer, GoalItemWidget> typeItems;
    public Map<Integer, GoalItemWidget> layerItems;
    /**
     * Created on the first score-goal reset and reused through its own reset after that.
     */
    public ScoreGoalLabel scoreLabel;

    public GoalItemGroup() {
        flagItems = new HashMap<Integer, GoalItemWidget>();
        specialItems = new HashMap<Integer, GoalItemWidget>();
        typeItems = new HashMap<Integer, GoalItemWidget>();
        layerItems = new HashMap<Integer, GoalItemWidget>();
    }


    @Override
    public void reset() {
        if (scoreLabel != null) {
            removeActor(scoreLabel);
        }

        // Widgets are detached before the maps are cleared, because clearing a map alone would
        // leave them attached to the group.
        for (GoalItemWidget objectGoalWidget : flagItems.values()) {
            objectGoalWidget.remove();
        }

        for (GoalItemWidget objectGoalWidget : specialItems.values()) {
            objectGoalWidget.remove();
        }

        for (GoalItemWidget objectGoalWidget : layerItems.values()) {
            objectGoalWidget.remove();
        }

        for (GoalItemWidget objectGoalWidget : typeItems.values()) {
            objectGoalWidget.remove();
        }

        flagItems.clear();
        specialItems.clear();
        layerItems.clear();
        typeItems.clear();

        if (LevelLoader.instance.goalType.goalType() == GoalType.Score) {
            if (scoreLabel == null) {
                scoreLabel = new ScoreGoalLabel();
            } else {
                scoreLabel.reset();
            }

            addActor(scoreLabel);
            // GoalsWidget centres this group using the size set here.
            setSize(scoreLabel.getWidth(), scoreLabel.getHeight());
        } else {
            int x = 0;
            // goalCount adds up the live goal entries in the game state, while the loops below
            // walk the level's loaded views. Each later kind is skipped once addedObjGoal reaches
            // that total.
            int goalCount = GameStateHolder.flagGoals.size() +
                    GameStateHolder.specialGoals.size() +
                    GameStateHolder.layerGoals.size() +
                    GameStateHolder.typeGoals.size();
            int addedObjGoal = 0;

            /**
             * Add flag goals
             */
            for (int iconId : LevelLoader.instance.flagGoalsView.keySet()) {
                // Flag goals use the "gem" icon and pass the goal key as the icon index.
                GoalItemWidget objectGoalWidget = new GoalItemWidget("gem", LevelLoader.instance.flagGoalsView.get(iconId), iconId, true);
                flagItems.put(iconId, objectGoalWidget);

                objectGoalWidget.setX(x);
                addActor(objectGoalWidget);
                // The group's height follows the tallest widget placed.
                setHeight(Math.max(getHeight(), objectGoalWidget.getHeight()));
                // Each slot is 63 wide, so after three goals x is 189.
                x += 63;
                addedObjGoal++;
            }

            /**
             * Add special goals
             */
            if (addedObjGoal < goalCount) {
                for (int iconId : LevelLoader.instance.specialGoalsView.keySet()) {
                    String icon = GemUtil.getObjectTextureName(iconId);
                    int count = LevelLoader.instance.specialGoalsView.get(iconId);

                    // Special goals carry no index, so -1 is passed.
                    GoalItemWidget objectGoalWidget = new GoalItemWidget(icon, count, -1, true);
                    specialItems.put(iconId, objectGoalWidget);

                    objectGoalWidget.setX(x);
                    addActor(objectGoalWidget);
                    setHeight(Math.max(getHeight(), objectGoalWidget.getHeight()));
                    x += 63;
                    addedObjGoal++;
                }
            }

            /**
             * Add layer goals
             */
            if (addedObjGoal < goalCount) {
                for (int iconId : LevelLoader.instance.layerGoalsView.keySet()) {
                    String icon = GemUtil.getPropTextureName(iconId);
                    int count = LevelLoader.instance.layerGoalsView.get(iconId);

                    // Coloured boxes pass GameHelper's box index; other layers pass -1.
                    GoalItemWidget objectGoalWidget = new GoalItemWidget(icon, count, GameHelper.isColoredBox(iconId) ? GameHelper.coloredBoxIndex(iconId) : -1, true);
                    layerItems.put(iconId, objectGoalWidget);

                    objectGoalWidget.setX(x);
                    addActor(objectGoalWidget);
                    setHeight(Math.max(getHeight(), objectGoalWidget.getHeight()));
                    x += 63;
                    addedObjGoal++;
                }
            }

            /**
             * Add type goals
             */
            if (addedObjGoal < goalCount) {
                for (int iconId : LevelLoader.instance.typeGoalsView.keySet()) {
                    String typeIcon = GemUtil.getCellTextureName(iconId);
                    // Keys 1, 2 and 3 become an index of the same value; any other key keeps -1.
                    int index = -1;
                    if (iconId == 1) {
                        index = 1;
                    } else if (iconId == 2) {
                        index = 2;
                    } else if (iconId == 3) {
                        index = 3;
                    }

                    int count = LevelLoader.instance.typeGoalsView.get(iconId);

                    GoalItemWidget typeItem = new GoalItemWidget(typeIcon, count, index, true);
                    typeItems.put(iconId, typeItem);

                    typeItem.setX(x);
                    addActor(typeItem);
                    setHeight(Math.max(getHeight(), typeItem.getHeight()));
                    x += 63;
                }
            }

            // The width is the end of the last slot minus 15. Three goals give 189 - 15 = 174.
            setWidth(x - 15);
        }
    }
}
