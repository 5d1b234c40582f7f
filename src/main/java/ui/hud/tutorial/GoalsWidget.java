/*
 * Assembles the goals tutorial box. It has a goal icon backdrop with a "Goals:" title near its
 * top, a mode panel on the left and the goal item group beside it. Both panels are stored in
 * children under fixed keys before reset runs. reset places them using their sizes, and sets the
 * goal items lower when the level's goal is not a score goal.
 */
package ui.hud.tutorial;

import app.effects.DeferredLabel;
import app.game.GameContext;
import app.game.hud.panel.UiIcon;
import app.level.loader.LevelLoader;
import app.match.board.GoalType;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import game.hud.OverlayGroup;
import game.hud.OverlayPanel;

public class GoalsWidget extends OverlayGroup {
    public OverlayPanel goalTutorialActor;
    public OverlayPanel modeTutorial;
    public OverlayPanel multiGoalItems;

    public GoalsWidget() {
        goalTutorialActor = new UiIcon("in_game_tutorial", "goal");

        Actor goalLabel = new DeferredLabel("Goals:", GameContext.instance.fontRegistry.getFont("GOAL_TITLE_FONT"), Color.WHITE);
        // Centres the title horizontally on the icon and puts its top 10 below the icon's height.
        goalLabel.setPosition(goalTutorialActor.getX(Align.center) - goalLabel.getX(Align.center), (goalTutorialActor.getHeight() - goalLabel.getHeight()) - 10);

        addActor(goalTutorialActor);
        addActor(goalLabel);

        this.setSize(goalTutorialActor.getWidth(), goalTutorialActor.getHeight());

        modeTutorial = new ModeTutorialPanel();
        multiGoalItems = new GoalItemGroup();
        children.put("MODE_GOAL_COMP", modeTutorial);
        children.put("MULTI_GOAL_COMP", multiGoalItems);

        addActor(modeTutorial);
        addActor(multiGoalItems);

        reset();
    }

    @Override
    public void reset() {
        super.reset();

        // The mode panel sits at x 15, centred vertically on the icon and 5 lower.
        modeTutorial.setPosition(15, (goalTutorialActor.getY(Align.center) - modeTutorial.getHeight() / 2) + -5);

        if (LevelLoader.instance.goalType.goalType() == GoalType.Score) {
            // The goal items are centred 149 past the mode panel's right edge. A score goal sits 5
            // below the icon's centre; other goals sit 35 below.
            multiGoalItems.setPosition(149 + modeTutorial.getRight() - multiGoalItems.getWidth() / 2, (goalTutorialActor.getY(Align.center) - multiGoalItems.getHeight() / 2) + -5);
        } else {
            multiGoalItems.setPosition(149 + modeTutorial.getRight() - multiGoalItems.getWidth() / 2, (goalTutorialActor.getY(Align.center) - multiGoalItems.getHeight() / 2) + -35);
        }
    }
}
