/*
 * Shows the level's limit type as a centred word, "MOVES" or "TIME", read from the level loader's
 * goal type.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ModeLabel extends OverlayPanel {
    public Label modeLabel;

    public ModeLabel() {
        modeLabel = GameContext.newLabel(modeText(), "unified_ui_mode_font");
        modeLabel.setAlignment(Align.center);
        modeLabel.setPosition(-modeLabel.getWidth() / 2.0F, 0.0F);
        addActor(modeLabel);
    }

    @Override
    public void dispose() {
        remove();
        modeLabel = null;
    }

    public String modeText() {
        // Ordinal 0 gives "MOVES", ordinal 1 gives "TIME", and any other limit type yields null.
        int mode = LevelLoader.instance.goalType.limitType().ordinal();
        if (mode != 0) {
            return mode != 1 ? null : "TIME";
        }
        return "MOVES";
    }

    @Override
    public void reset() {
        modeLabel.setText(modeText());
        // Lays out first so that the width used for centring matches the new text.
        modeLabel.validate();
        modeLabel.setAlignment(Align.center);
        modeLabel.setPosition(-modeLabel.getWidth() / 2.0F, 0.0F);
    }
}
