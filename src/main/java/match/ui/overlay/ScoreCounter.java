/*
 * Animated score display. Each frame it reads the session score, moves a shown value a tenth of
 * the remaining gap toward it, and prints the whole part in a centred label wrapped in a pulsing
 * actor. A score change restarts the pulse if it has finished, and long numbers shrink the whole
 * panel.
 */
package match.ui.overlay;

import app.game.GameContext;
import app.effects.PulsingActor;
import game.hud.OverlayPanel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ScoreCounter extends OverlayPanel {

    public Label countLabel;
    public StringBuilder text;
    public PulsingActor pulse;
    public double shownValue;
    public double targetValue;

    public ScoreCounter() {
        super();

        text = new StringBuilder();
        /* Counter number */
        countLabel = GameContext.newColoredLabel("0", "universal_35", Color.WHITE);
        countLabel.setAlignment(Align.center);
        countLabel.validate();
        // An origin at the label's centre makes the scaling in act() shrink the panel around the
        // middle of the number.
        setOrigin(countLabel.getWidth() / 2f, countLabel.getHeight() / 2f);

        /* Pulsating wrapper around the counter */
        pulse = new PulsingActor(countLabel, .2, .4);
        pulse.duration = .2;

        addActor(pulse);
    }

    @Override
    public void act(float delta) {
        int score = GameContext.gameSession.getScore();

        if (targetValue != score) {
            // Negative scores are ignored and the previous target stays.
            if (score >= 0) {
                targetValue = score;
                pulse.restartIfFinished();
            }
        }

        /* Smooth approach */
        if (Math.abs(targetValue - shownValue) >= 1) {
            // Example: shown 0 and target 100 give 10, then 19, then 27.1 (printed as 27); once
            // the gap is under 1 the value snaps to the target.
            shownValue += (targetValue - shownValue) / 10;
        } else {
            shownValue = targetValue;
        }

        /* Update label */
        text.setLength(0);
        text.append((int) shownValue);
        countLabel.setText(text);

        int length = countLabel.getText().length;
        // Eight or more characters use 0.7, exactly seven use 0.8.
        if (length > 7) {
            setScale(0.7f);
        } else if (length > 6) {
            setScale(0.8f);
        } else {
            setScale(1f);
        }

        // super.act runs last, after this frame's text is set.
        super.act(delta);
    }

    @Override
    public void reset() {
        // Both values are cleared so the counter starts again from 0 without counting down.
        shownValue = 0;
        targetValue = 0;
        countLabel.setText("0");
    }
}
