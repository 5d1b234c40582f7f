/*
 * Shows the level loader's bonusValue as a centred number; reset rereads that value.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class TargetLabel extends OverlayPanel {
    /**
     * Initialised before the constructor body runs, so the reset called there finds the label
     * already set.
     */
    public Label targetLabel = GameContext.newLabel("" + LevelLoader.instance.bonusValue, "unified_ui_score_target_font");

    public TargetLabel() {
        reset();
        addActor(targetLabel);
    }

    @Override
    public void dispose() {
        remove();
        targetLabel = null;
    }

    @Override
    public void reset() {
        // After dispose the label is null and reset does nothing.
        if (targetLabel != null) {
            targetLabel.setText("" + LevelLoader.instance.bonusValue);
            targetLabel.setAlignment(Align.center);
            targetLabel.validate();
            targetLabel.setPosition(-targetLabel.getWidth() / 2.0F, 0.0F);
        }
    }
}
