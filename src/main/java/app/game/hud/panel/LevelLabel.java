/*
 * Displays "Level N" in yellow, centred on the panel's origin, with N read from the current game
 * state. reset refreshes the text for the current level.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class LevelLabel extends OverlayPanel {
    public Label levelLabel;

    public LevelLabel() {
        levelLabel = GameContext.newColoredLabel("Level " + GameContext.currentState().globalLevelNumber, "unified_ui_level_font", Color.valueOf("ffd926"));
        levelLabel.setAlignment(Align.center);
        levelLabel.setPosition(-levelLabel.getWidth() / 2.0F, 0.0F);
        addActor(levelLabel);
    }

    @Override
    public void dispose() {
        // Detaches the panel from its parent and drops the label, after which reset does nothing.
        remove();
        levelLabel = null;
    }

    @Override
    public void reset() {
        if (levelLabel != null) {
            int level = GameContext.currentState().globalLevelNumber;
            levelLabel.setText("Level " + level);
            levelLabel.setAlignment(Align.center);
            // Lays out the new text first so that getWidth reflects it; centring then shifts the
            // label left by half that width.
            levelLabel.validate();
            levelLabel.setPosition(-levelLabel.getWidth() / 2.0F, 0.0F);
        }
    }
}
