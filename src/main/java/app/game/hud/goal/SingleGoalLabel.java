/*
 * Shows LevelLoader.bonusValue as a fixed label. updateGoal does nothing, so the text changes only
 * when reset reads the value again.
 */
package app.game.hud.goal;

import app.game.GameContext;
import app.level.loader.LevelLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class SingleGoalLabel extends GoalActorBase {

    public Label label;

    /**
     * There is no per-frame refresh, but the base class still adds the achieved stamp once goals
     * are met.
     */
    @Override
    public void updateGoal() {
    }

    @Override
    public void reset() {
        super.reset();
        label.setText("" + LevelLoader.instance.bonusValue);
    }

    public SingleGoalLabel() {
        BitmapFont goalFont = GameContext.instance.fontRegistry.getFont("goal_object_font");
        label = new Label("" + LevelLoader.instance.bonusValue, new Label.LabelStyle(goalFont, Color.WHITE));
        label.setAlignment(Align.left);
        label.setPosition(85, -6);
        addActor(label);
    }

}
