package app.game.hud.panel;

import app.game.GameContext;
import app.effects.PulsingActor;
import game.hud.OverlayPanel;
import game.state.GameStateHolder;
import c.c.a.r.a;
import c.c.a.u.a.k.g;

public class ScoreLabel extends OverlayPanel {
    public StringBuilder scoreText = new StringBuilder();

    public g scoreLabel;
    public PulsingActor scoreCounter;
    public double shownScore;
    public double targetScore;

    public ScoreLabel() {
        scoreLabel = GameContext.newAlignedLabel("0", "unified_ui_score_val_font", a.h("c61f00"));
        scoreLabel.q(8);
        scoreLabel.n();
        scoreCounter = new PulsingActor(scoreLabel, 0.2, 0.4);
        scoreCounter.duration = 0.2;

        addActor(scoreCounter);
    }


    @Override
    public void act(float delta) {
        if (GameContext.statsTracker.isEnabled()) {
            int lives = GameStateHolder.lives;
            if (targetScore != (double) lives && lives >= 0) {
                targetScore = (double) lives;
                scoreCounter.restartIfFinished();
            }
        } else {
            int gatheredScore = GameContext.statsTracker.getScore();
            if ((double) targetScore != (double) gatheredScore && gatheredScore >= 0) {
                targetScore = gatheredScore;
                scoreCounter.restartIfFinished();
            }
        }
        // ease the shown value towards the target score
        if (Math.abs(targetScore - shownScore) >= 1.0F) {
            shownScore += (targetScore - shownScore) / 10.0F;
        } else {
            shownScore = targetScore;
        }

        scoreText.setLength(0);
        scoreText.append((int) shownScore);
        scoreLabel.r(scoreText);
        super.act(delta);
    }

    @Override
    public void reset() {
        shownScore = targetScore = 0;
        scoreLabel.r("0");
    }
}
