package app.ui.popup.component;

import c.c.a.u.a.j.q;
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
        scoreLabel = GameContext.newTypingLabel("Score:", "ScoreComp_SCORE_FONT", Color.valueOf("883a0a"));
        scoreValue = GameContext.newTypingLabel("" + score, "ScoreComp_SCORE_FONT", Color.valueOf("c61f00"));

        scoreValue.setX(scoreLabel.getRight() + 10);
        addActor(scoreLabel);
        addActor(scoreValue);
        reset();
    }

    @Override
    public void reset() {
        int score = GameStateHolder.score;
        scoreValue.r("" + score);
        scoreValue.o();
        setSize(scoreValue.getRight(), scoreValue.getHeight());
        scoreValue.r("0");
        q countAction = new CountingLabelAction(scoreValue, score);
        countAction.d = 1.0f;
        scoreValue.addAction(countAction);
    }
}
