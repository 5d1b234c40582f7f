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

    public Map<Integer, GoalItemWidget> gemItems;
    public Map<Integer, GoalItemWidget> itemItems;
    public Map<Integer, GoalItemWidget> boosterItems;
    public Map<Integer, GoalItemWidget> sessionItems;
    public ScoreGoalLabel scoreLabel;

    public GoalItemGroup() {
        gemItems = new HashMap<Integer, GoalItemWidget>();
        itemItems = new HashMap<Integer, GoalItemWidget>();
        boosterItems = new HashMap<Integer, GoalItemWidget>();
        sessionItems = new HashMap<Integer, GoalItemWidget>();
    }


    @Override
    public void reset() {
        if (scoreLabel != null) {
            removeActor(scoreLabel);
        }

        for (GoalItemWidget objectGoalWidget : gemItems.values()) {
            objectGoalWidget.remove();
        }

        for (GoalItemWidget objectGoalWidget : itemItems.values()) {
            objectGoalWidget.remove();
        }

        for (GoalItemWidget objectGoalWidget : sessionItems.values()) {
            objectGoalWidget.remove();
        }

        for (GoalItemWidget objectGoalWidget : boosterItems.values()) {
            objectGoalWidget.remove();
        }

        gemItems.clear();
        itemItems.clear();
        sessionItems.clear();
        boosterItems.clear();

        if (LevelLoader.instance.goalType.goalType() == GoalType.Score) {
            if (scoreLabel == null) {
                scoreLabel = new ScoreGoalLabel();
            } else {
                scoreLabel.reset();
            }

            addActor(scoreLabel);
            setSize(scoreLabel.getWidth(), scoreLabel.getHeight());
        } else {
            int x = 0;
            int goalCount = GameStateHolder.flagGoals.size() +
                    GameStateHolder.specialGoals.size() +
                    GameStateHolder.layerGoals.size() +
                    GameStateHolder.typeGoals.size();
            int addedObjGoal = 0;

            /**
             * Add flag goals
             */
            for (int iconId : LevelLoader.instance.flagGoalsView.keySet()) {
                GoalItemWidget objectGoalWidget = new GoalItemWidget("gem", LevelLoader.instance.flagGoalsView.get(iconId), iconId, true);
                gemItems.put(iconId, objectGoalWidget);

                objectGoalWidget.setX(x);
                addActor(objectGoalWidget);
                setHeight(Math.max(getHeight(), objectGoalWidget.getHeight()));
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

                    GoalItemWidget objectGoalWidget = new GoalItemWidget(icon, count, -1, true);
                    itemItems.put(iconId, objectGoalWidget);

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
                for (int iconid : LevelLoader.instance.layerGoalsView.keySet()) {
                    String icon = GemUtil.getPropTextureName(iconid);
                    int count = LevelLoader.instance.layerGoalsView.get(iconid);

                    GoalItemWidget objectGoalWidget = new GoalItemWidget(icon, count, GameHelper.isColoredBox(iconid) ? GameHelper.coloredBoxIndex(iconid) : -1, true);
                    sessionItems.put(iconid, objectGoalWidget);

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
                    String boosterIcon = GemUtil.getCellTextureName(iconId);
                    int index = -1;
                    if (iconId == 1) {
                        index = 1;
                    } else if (iconId == 2) {
                        index = 2;
                    } else if (iconId == 3) {
                        index = 3;
                    }

                    int count = LevelLoader.instance.typeGoalsView.get(iconId);

                    GoalItemWidget boosterItem = new GoalItemWidget(boosterIcon, count, index, true);
                    boosterItems.put(iconId, boosterItem);

                    boosterItem.setX(x);
                    addActor(boosterItem);
                    setHeight(Math.max(getHeight(), boosterItem.getHeight()));
                    x += 63;
                }
            }

            setWidth(x - 15);
        }
    }
}
