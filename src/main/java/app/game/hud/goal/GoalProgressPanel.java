/*
 * Shows a counter panel for up to two special goal kinds, keyed 14 and 15 in the goal maps.
 * rebuild creates an icon and a pulsing count label for each key the loaded level requires, and
 * stacks the two rows when both exist. updateGoal then reads the required and remaining counts
 * from the shared game state, writes done/required into the labels, and restarts a row's pulse
 * when its done count rises. reset rebuilds the rows and zeroes the remembered progress so that
 * the next increase pulses again.
 */
package app.game.hud.goal;

import app.effects.PulsingActor;
import app.effects.ScaledRegion;
import app.game.GameContext;
import game.state.GameStateHolder;
import app.level.loader.LevelLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class GoalProgressPanel extends GoalActorBase {
    /**
     * The highest done count seen so far for each row. A pulse fires only when a new count goes
     * above it, so repeated updates with the same value stay quiet.
     */
    public int lastSlotOneProgress;
    public int lastSlotTwoProgress;

    /**
     * These wrap the count labels so they can pulse. rebuild creates them anew, and updateGoal
     * calls restartIfFinished on them.
     */
    public PulsingActor slotOneBar;
    public PulsingActor slotTwoBar;

    public Group slotOneGroup;
    public Group slotTwoGroup;

    public Label slotOneLabel;
    public Label slotTwoLabel;

    public GoalProgressPanel() {
        rebuild();
    }

    @Override
    public void updateGoal() {
        // This runs only when key 14 has a positive required count in the game state. It writes
        // the label that rebuild created, so rebuild must already have built a row for this key.
        if ((int) GameStateHolder.specialGoals.getOrDefault(
                14, 0) > 0) {
            // The done count is required minus remaining. With 10 required and 4 left this gives
            // 6, shown as "6/10".
            int slotOne = GameStateHolder.specialGoals.get(14).intValue()
                          - GameStateHolder.specialGoalsLeft.get(14).intValue();
            slotOneLabel.setText(slotOne + "/"
                                        + GameStateHolder.specialGoals.get(14));
            // The row pulses only on forward progress. Recording the new value keeps the same
            // count from pulsing again.
            if (slotOne > lastSlotOneProgress) {
                slotOneBar.restartIfFinished();
                lastSlotOneProgress = slotOne;
            }
        }

        if ((int) GameStateHolder.specialGoals.getOrDefault(
                15, 0) > 0) {
            int slotTwo = GameStateHolder.specialGoals.get(15).intValue()
                          - GameStateHolder.specialGoalsLeft.get(15).intValue();
            slotTwoLabel.setText(slotTwo + "/"
                                        + GameStateHolder.specialGoals.get(15));
            if (slotTwo > this.lastSlotTwoProgress) {
                this.slotTwoBar.restartIfFinished();
                this.lastSlotTwoProgress = slotTwo;
            }
        }
    }

    /**
     * Looks up the region named "goal_object" plus the type number under "game-screen", and wraps
     * it at 0.35 scale, stretched and centred.
     */
    public Image createGoalIcon(int type) {
        String regionName = "goal_object" + type;
        TextureAtlas.AtlasRegion cellRegion;

        cellRegion = GameContext.instance.resourceLoader.getRegion("game-screen", regionName);

        ScaledRegion cellImage = new ScaledRegion(cellRegion, 0.35f);
        Image goalObject = new Image(cellImage, Scaling.stretch, Align.center);
        return goalObject;
    }

    public Label createGoalLabel() {
        BitmapFont font = GameContext.instance.fontRegistry.fonts.get("goal_object_font");
        // The text "10/36" only gives the label its first size; updateGoal overwrites it.
        Label label = new Label("10/36", new Label.LabelStyle(font, Color.WHITE));
        label.setAlignment(Align.center);
        return label;
    }

    /**
     * Old rows are detached from the panel and emptied before new ones are built, so calling this
     * again does not stack duplicate rows.
     */
    public void rebuild() {
        if (slotOneGroup != null) {
            slotOneGroup.remove();
            slotOneGroup.clear();
            slotOneGroup = null;
            slotOneLabel = null;
        }

        if (slotTwoGroup != null) {
            slotTwoGroup.remove();
            slotTwoGroup.clear();
            slotTwoGroup = null;
            slotTwoLabel = null;
        }

        // Whether a row exists is decided by the level's loaded goal view, not by the live game
        // state. A missing key counts as 0 and gives no row.
        int slotOne =
                (int) LevelLoader.instance.specialGoalsView.getOrDefault(
                        14, 0);
        int slotTwo =
                (int) LevelLoader.instance.specialGoalsView.getOrDefault(
                        15, 0);

        if (slotOne > 0) {
            slotOneGroup = new Group();
            Actor slotOneIcon = createGoalIcon(1);
            // The icon sits at x 75 inside the row and the pulsing label at x 102, 4 lower, so the
            // count appears to the right of the icon.
            slotOneIcon.setPosition(75, 0);
            slotOneLabel = createGoalLabel();
            slotOneLabel.setAlignment(Align.center);


            slotOneBar = new PulsingActor(slotOneLabel, 0.2f, 0.4f);
            slotOneBar.setPosition(102, -4);


            slotOneGroup.addActor(slotOneIcon);
            slotOneGroup.addActor(slotOneBar);
            slotOneGroup.setPosition(10, 0);

            addActor(slotOneGroup);

        }

        if (slotTwo > 0) {
            slotTwoGroup = new Group();
            Actor slotTwoIcon = createGoalIcon(2);
            slotTwoIcon.setPosition(75, 0);
            slotTwoLabel = createGoalLabel();

            this.slotTwoBar = new PulsingActor(this.slotTwoLabel, 0.2f, 0.4f);
            this.slotTwoBar.setPosition(102, -4);

            slotTwoGroup.addActor(slotTwoIcon);
            slotTwoGroup.addActor(slotTwoBar);
            slotTwoGroup.setPosition(10, 0);
            addActor(slotTwoGroup);

            // When both rows exist, row one moves down 27 and row two up 13, which leaves them 40
            // apart around the single-row position.
            if (slotOne > 0) {
                slotOneGroup.moveBy(0, -27);
                slotTwoGroup.moveBy(0, 13);
            }
        }
    }

    @Override
    public void reset() {
        // Rebuilding first makes the rows match the newly loaded level. Zeroing progress
        // afterwards lets the first gain on that level pulse.
        super.reset();
        rebuild();
        this.lastSlotOneProgress = 0;
        this.lastSlotTwoProgress = 0;
    }
}
