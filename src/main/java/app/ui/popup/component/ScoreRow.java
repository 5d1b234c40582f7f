/*
 * Row with a "Score:" caption and the last game score. Each reset makes the score count up from 0
 * over one second.
 */
package app.ui.popup.component;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import app.game.GameContext;
import game.state.GameStateHolder;
import game.ui.counter.CountingLabelAction;
import game.hud.OverlayPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ScoreRow extends OverlayPanel {
    public Label scoreLabel, scoreValue;

    public ScoreRow() {
        super();
        int score = GameStateHolder.score;
        scoreLabel = GameContext.newShaderLabel("Score:", "ScoreComp_SCORE_FONT", Color.valueOf("883a0a"));
        scoreValue = GameContext.newShaderLabel("" + score, "ScoreComp_SCORE_FONT", Color.valueOf("c61f00"));

        scoreValue.setX(scoreLabel.getRight() + 10);
        addActor(scoreLabel);
        addActor(scoreValue);
        reset();
    }

    @Override
    public void reset() {
        int score = GameStateHolder.score;
        // The final score is set and packed first so the row is sized for the full value, e.g.
        // 12345, before the text drops back to 0 for counting.
        scoreValue.setText("" + score);
        scoreValue.pack();
        setSize(scoreValue.getRight(), scoreValue.getHeight());
        scoreValue.setText("0");
        // The counting action runs from the label's value up to score over the 1.0 s duration set
        // below.
        TemporalAction countAction = new CountingLabelAction(scoreValue, score);
        countAction.setDuration(1.0f);
        scoreValue.addAction(countAction);
    }
}
