/*
 * Goal widget for the type goal with key 1: an icon and a pulsing label showing done/total.
 * updateGoal reads the target and the amount left from GameStateHolder each frame. It pulses the
 * label only when progress rises above the stored score.
 */
package app.game.hud.goal;

import app.effects.PulsingActor;
import app.effects.ScaledRegion;
import app.game.GameContext;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;
import game.state.GameStateHolder;

public class GoalScoreBar extends GoalActorBase {

    public int score;
    public Label scoreLabel;
    public PulsingActor scorePulse;

    public GoalScoreBar() {
        BitmapFont goalFont = GameContext.instance.fontRegistry.getFont("goal_object_font");
        Image faceIcon = new Image(new ScaledRegion(GameContext.instance.resourceLoader.getRegion("game-screen", "block-score-goal"), 0.80f), Scaling.stretch, Align.center);
        faceIcon.setPosition(83, -2);
        addActor(faceIcon);

        scoreLabel = new Label("", new Label.LabelStyle(goalFont, Color.WHITE));
        scoreLabel.setAlignment(Align.center);
        scorePulse = new PulsingActor(scoreLabel, 0.2f, 0.5f);
        scorePulse.setPosition(150, 10);
        addActor(scorePulse);
    }

    @Override
    public void updateGoal() {
        // This local shadows the field; the field holds the highest progress seen so far.
        int score = 0;
        if (GameStateHolder.typeGoals.containsKey(1)) {
            // Progress is target minus left, so a target of 30 with 12 left shows "18/30".
            score = GameStateHolder.typeGoals.get(1) - GameStateHolder.typeGoalsLeft.get(1);
            scoreLabel.setText(score + "/" + GameStateHolder.typeGoals.get(1));
            // Pulses only on an increase. reset zeroes the stored score, so the next rise pulses
            // again.
            if (this.score < score) {
                scorePulse.restartIfFinished();
                this.score = score;
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        score = 0;
    }
}
