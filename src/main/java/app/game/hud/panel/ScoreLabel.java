/*
 * Shows the score as a pulsing number that counts smoothly toward the real value. Each frame, act
 * picks the target score, pulses when it changes, eases the shown value toward it and writes the
 * whole-number part into the label.
 */
package app.game.hud.panel;

import app.game.GameContext;
import app.effects.PulsingActor;
import game.hud.OverlayPanel;
import game.state.GameStateHolder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ScoreLabel extends OverlayPanel {
    public StringBuilder scoreText = new StringBuilder();

    public Label scoreLabel;
    public PulsingActor scoreCounter;
    public double shownScore;
    public double targetScore;

    public ScoreLabel() {
        scoreLabel = GameContext.newColoredLabel("0", "unified_ui_score_val_font", Color.valueOf("c61f00"));
        scoreLabel.setAlignment(Align.left);
        scoreLabel.validate();
        scoreCounter = new PulsingActor(scoreLabel, 0.2, 0.4);
        scoreCounter.duration = 0.2;

        addActor(scoreCounter);
    }


    @Override
    public void act(float delta) {
        // Arcade sessions read GameStateHolder.score and other sessions read the session's score;
        // a negative value is ignored and the old target is kept.
        if (GameContext.gameSession.isArcade()) {
            int score = GameStateHolder.score;
            if (targetScore != (double) score && score >= 0) {
                targetScore = (double) score;
                scoreCounter.restartIfFinished();
            }
        } else {
            int gatheredScore = GameContext.gameSession.getScore();
            if (targetScore != (double) gatheredScore && gatheredScore >= 0) {
                targetScore = gatheredScore;
                scoreCounter.restartIfFinished();
            }
        }
        // ease the shown value towards the target score
        if (Math.abs(targetScore - shownScore) >= 1.0F) {
            // Each frame covers a tenth of the gap. From 0 toward 100 the shown value goes 10, 19,
            // 27.1 and so on, and it snaps to the target once the gap is under 1.
            shownScore += (targetScore - shownScore) / 10.0F;
        } else {
            shownScore = targetScore;
        }

        scoreText.setLength(0);
        // Truncated to an int, so 27.1 shows as 27.
        scoreText.append((int) shownScore);
        scoreLabel.setText(scoreText);
        super.act(delta);
    }

    @Override
    public void reset() {
        shownScore = targetScore = 0;
        scoreLabel.setText("0");
    }
}
