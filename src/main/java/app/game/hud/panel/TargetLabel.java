package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;
import c.c.a.u.a.k.g;

public class TargetLabel extends OverlayPanel {
    public g targetLabel = GameContext.newLabel("" + LevelLoader.targetScore, "unified_ui_score_target_font");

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
        if (targetLabel != null) {
            targetLabel.r("" + LevelLoader.targetScore);
            targetLabel.q(1);
            targetLabel.n();
            targetLabel.setPosition(-targetLabel.getWidth() / 2.0F, 0.0F);
        }
    }
}
