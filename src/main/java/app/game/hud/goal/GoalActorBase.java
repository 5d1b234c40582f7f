/*
 * Base for HUD goal widgets. Each frame act calls the subclass's updateGoal until
 * GameStateHolder.goalsMet is seen. At that point a goal-achieved stamp is added once and updates
 * stop. reset removes the stamp and clears the flag, so updates resume.
 */
package app.game.hud.goal;

import app.effects.ScaledRegion;
import app.game.GameContext;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;
import game.state.GameStateHolder;

public abstract class GoalActorBase extends Group {

    public boolean achieved;
    public Image achievedMark;

    public GoalActorBase() {
        achieved = false;
        // Runs before any subclass constructor body, so an override here cannot rely on subclass
        // fields being set.
        addGoalText();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Once the stamp is shown, updateGoal is no longer called, so counters freeze at their
        // last value.
        if (achieved) {
            return;
        }

        updateGoal();
        if (GameStateHolder.goalsMet) {
            if (!achieved) {
                achieved = true;
                achievedMark = new Image(GameContext.instance.resourceLoader.getRegion("game-screen", "goal-achieved"));
                achievedMark.setPosition(-13, -20);
                achievedMark.setOrigin(Align.center);
                achievedMark.setScale(2);
                achievedMark.getColor().a = 0.8f;

                // The centre origin makes the shrink from scale 2 to 0.8 over 0.2 seconds pivot
                // around the middle of the stamp.
                achievedMark.addAction(Actions.scaleTo(0.8f, 0.8f, 0.2f, Interpolation.swing));
                achievedMark.setRotation(10);

                addActor(achievedMark);
            }
        }
    }

    public abstract void updateGoal();

    public void addGoalText() {
        Image goalText = new Image(new ScaledRegion(GameContext.instance.resourceLoader.getRegion("game-screen", "goal-text"), 0.80f), Scaling.stretch, Align.center);
        goalText.setPosition(0, 0);
        addActor(goalText);
    }

    public void reset() {
        if (achievedMark != null) {
            achievedMark.remove();
            achievedMark = null;
        }
        achieved = false;
    }

}
