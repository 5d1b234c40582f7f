package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;
import c.c.a.u.a.k.g;

public class ModeLabel extends OverlayPanel {
    public g modeLabel;

    public ModeLabel() {
        modeLabel = GameContext.newLabel(modeText(), "unified_ui_mode_font");
        modeLabel.q(1);
        modeLabel.setPosition(-modeLabel.getWidth() / 2.0F, 0.0F);
        addActor(modeLabel);
    }

    @Override
    public void dispose() {
        remove();
        modeLabel = null;
    }

    public String modeText() {
        int mode = LevelLoader.gameMode.mode().ordinal();
        if (mode != 0) {
            return mode != 1 ? null : "TIME";
        }
        return "MOVES";
    }

    @Override
    public void reset() {
        modeLabel.r(modeText());
        modeLabel.n();
        modeLabel.q(1);
        modeLabel.setPosition(-modeLabel.getWidth() / 2.0F, 0.0F);
    }
}
