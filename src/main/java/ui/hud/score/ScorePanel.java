/*
 * Builds a framed panel with a level number and a pulsing score label. Each frame it reads the
 * score from the arcade game state or from the session, and eases the shown number toward it. In
 * non-arcade play the level label also follows the session's current round. The eased value is
 * written through a reused StringBuilder, so the label text is refreshed on every frame.
 */
package ui.hud.score;

import app.effects.PulsingActor;
import app.effects.ScaledRegion;
import app.game.GameContext;
import game.state.GameStateHolder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

/**
 * HUD panel that displays the current level and score.
 */
public class ScorePanel extends HudPanelBase {
    public Label levelLabel;
    public Label scoreLabel;
    public PulsingActor scorePulse;
    /**
     * targetScore is the latest score read. displayedScore is the value shown, and it moves a
     * tenth of the gap toward targetScore each frame.
     */
    public double targetScore;
    public double displayedScore;
    
    public int level;
    /**
     * Reused for each frame's score text, so act builds no new String.
     */
    public StringBuilder scoreBuilder;


    public ScorePanel(int startLevel) {
        BitmapFont gameLevelFont =
                GameContext.instance.fontRegistry.getFont("game_level_font");
        BitmapFont gameScoreFont =
                GameContext.instance.fontRegistry.getFont("game_score_font");

        level = startLevel;
        scoreBuilder = new StringBuilder();

        String panelFrame = "level-score-panel";
        TextureAtlas.AtlasRegion panelRegion =
                GameContext.instance.resourceLoader.getRegion("game-screen", panelFrame);

        // The frame art is drawn at 0.672 of its region's size.
        ScaledRegion panelImage = new ScaledRegion(panelRegion, 0.672f);
        Image panelBack = new Image(panelImage, Scaling.stretch, Align.center);
        panelBack.setPosition(0, 0);

        String levelNumber = "" + level;

        Label.LabelStyle levelLabelStyle = new Label.LabelStyle(gameLevelFont, Color.WHITE);
        levelLabel = new Label(levelNumber, levelLabelStyle);
        levelLabel.setAlignment(Align.center);
        // Centres the level number on x 34, using the label's width as it stands before pack.
        levelLabel.setPosition(34 - levelLabel.getWidth() / 2, 14);
        levelLabel.pack();

        Label.LabelStyle scoreLabelStyle = new Label.LabelStyle(gameScoreFont, Color.WHITE);
        scoreLabel = new Label("0", scoreLabelStyle);


        scoreLabel.setAlignment(Align.center);
        scoreLabel.pack();

        // Pulse parameters 0.2 and 0.4 are passed as given. The duration is then set to 0.2
        // directly.
        scorePulse = new PulsingActor(scoreLabel, 0.2, 0.4);
        scorePulse.setPosition(87 + 16, 18);
        scorePulse.duration = 0.2;

        addActor(panelBack);
        addActor(levelLabel);
        addActor(scorePulse);
    }

    @Override
    public void act(float delta) {
        if (GameContext.gameSession.isArcade()) {
            int score = GameStateHolder.score;
            // Negative scores are ignored. The pulse restarts only when the score read differs
            // from the current target.
            if (targetScore != score && score >= 0) {
                targetScore = score;
                scorePulse.restartIfFinished();
            }
        } else {
            int score = GameContext.gameSession.getScore();
            if (targetScore != score && score >= 0) {
                targetScore = score;
                scorePulse.restartIfFinished();
            }

            // The level label changes only when the session round changes, and pack resizes it to
            // the new text.
            if (level != GameContext.gameSession.currentState.round) {
                level = GameContext.gameSession.currentState.round;
                levelLabel.setText("" + level);
                levelLabel.pack();
            }
        }

        // Smooth score change
        if (Math.abs(targetScore - displayedScore) >= 1d) {
            // Each frame closes a tenth of the gap. Going from 0 toward 100, the shown value runs
            // 10, 19, 27.1 and so on.
            displayedScore +=
                    (targetScore - displayedScore) / 10d;
        } else {
            // Once the gap falls below 1, the value snaps to the target, so the easing ends
            // exactly on the score.
            displayedScore = targetScore;
        }

        scoreBuilder.setLength(0);
        // The int cast drops the fraction, so the shown number climbs in whole steps.
        scoreBuilder.append((int) displayedScore);
        scoreLabel.setText(scoreBuilder);

        // The base act runs after the label text is set for this frame.
        super.act(delta);
    }
}
