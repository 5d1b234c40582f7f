package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import c.c.a.r.a;
import c.c.a.u.a.k.g;

public class LevelLabel extends OverlayPanel {
    public g levelLabel;

    public LevelLabel() {
        levelLabel = GameContext.newAlignedLabel("Level " + GameContext.currentState().levelNumber, "unified_ui_level_font", a.h("ffd926"));
        levelLabel.q(1);
        levelLabel.setPosition(-levelLabel.getWidth() / 2.0F, 0.0F);
        addActor(levelLabel);
    }

    @Override
    public void dispose() {
        remove();
        levelLabel = null;
    }

    @Override
    public void reset() {
        if (levelLabel != null) {
            int level = GameContext.currentState().levelNumber;
            levelLabel.r("Level " + level);
            levelLabel.q(1);
            levelLabel.n();
            levelLabel.setPosition(-levelLabel.getWidth() / 2.0F, 0.0F);
        }
    }
}
