package match.ui.overlay;

import app.game.GameContext;
import game.hud.OverlayPanel;
import c.c.a.u.a.b;
import c.c.a.u.a.k.g;

public class MovesLabel extends OverlayPanel {

    public g label;
    public StringBuilder text = new StringBuilder();
    public int value;

    public MovesLabel() {
        super();

        value = GameContext.statsTracker.progress.level;
        text.append(value);

        label = GameContext.newLabel(text, "unified_ui_moves_font");
        label.q(1);

        b actor = label;
        actor.setPosition(-actor.getWidth() / 2f, 0);

        addActor(label);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        /* Monitor changes to display */
        if (GameContext.statsTracker.progress.level != value) {
            reset();
        }
    }

    @Override
    public void dispose() {
        remove();
        label = null;
    }

    @Override
    public void reset() {
        if (label != null) {
            value = GameContext.statsTracker.progress.level;
            text.setLength(0);
            text.append(value);
            label.r(text);
            label.q(1);
            label.n();
            b actor = label;
            actor.setPosition(-actor.getWidth() / 2f, 0);
        }
    }
}
