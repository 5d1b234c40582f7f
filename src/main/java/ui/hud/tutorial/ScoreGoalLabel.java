/*
 * Shows one line asking for the level's bonusValue in points. reset swaps in a fresh label and
 * resizes the panel to fit it.
 */
package ui.hud.tutorial;

import app.game.GameContext;
import app.level.loader.LevelLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import game.hud.OverlayPanel;

public class ScoreGoalLabel extends OverlayPanel {
    public Label scoreGoalText;

    public ScoreGoalLabel() {
        reset();
    }

    @Override
    public void reset() {
        // Removing the old label first means only one line shows after repeated resets.
        if (scoreGoalText != null) scoreGoalText.remove();

        scoreGoalText = GameContext.newShaderLabel("Get " + LevelLoader.instance.bonusValue + " points to win", "unified_ui_score_val_font", Color.valueOf("632600"));
        addActor(scoreGoalText);

        this.setSize(scoreGoalText.getWidth(), scoreGoalText.getHeight());
    }
}
