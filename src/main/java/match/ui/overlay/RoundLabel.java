/*
 * HUD label showing the current round number from the game session's time state. It remembers the
 * round it last displayed, and act() calls reset() whenever the session's round differs. reset()
 * rewrites the shared StringBuilder, sets the label text and centres it horizontally on the
 * panel's origin.
 */
package match.ui.overlay;

import app.game.GameContext;
import game.hud.OverlayPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class RoundLabel extends OverlayPanel {

    public Label label;
    public StringBuilder text = new StringBuilder();
    public int round;

    public RoundLabel() {
        super();

        round = GameContext.gameSession.timeState.round;
        text.append(round);

        label = GameContext.newLabel(text, "unified_ui_moves_font");
        label.setAlignment(Align.center);

        Actor actor = label;
        // Shifting left by half the width centres the text on x 0, so the parent places this panel
        // by its centre.
        actor.setPosition(-actor.getWidth() / 2f, 0);

        addActor(label);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        /* Monitor changes to display */
        if (GameContext.gameSession.timeState.round != round) {
            reset();
        }
    }

    @Override
    public void dispose() {
        // Once the label is null, reset() does nothing, even though act() may still call it.
        remove();
        label = null;
    }

    @Override
    public void reset() {
        if (label != null) {
            round = GameContext.gameSession.timeState.round;
            text.setLength(0);
            text.append(round);
            label.setText(text);
            label.setAlignment(Align.center);
            // validate() updates the label's size before its width is used below to re-centre it.
            label.validate();
            Actor actor = label;
            actor.setPosition(-actor.getWidth() / 2f, 0);
        }
    }
}
