/*
 * Top HUD strip: a background image that sets the panel size, with the round label, score counter
 * and hint button placed relative to its top edge and registered under keys in the children map.
 */
package match.ui.overlay;

import game.hud.OverlayGroup;
import app.game.hud.panel.HintButton;
import app.game.hud.panel.UiIcon;
import game.hud.OverlayPanel;

public class TopPanel extends OverlayGroup {

    public TopPanel() {
        OverlayPanel topContainer = new UiIcon("up_time_ui");
        OverlayPanel counter = new ScoreCounter();
        OverlayPanel roundLabel = new RoundLabel();
        OverlayPanel hintButton = new HintButton();

        setSize(topContainer.getWidth(), topContainer.getHeight());

        children.put("up_time_ui", topContainer);
        children.put("LEVEL", roundLabel);
        children.put("REMAINING_RESOURCE", counter);
        children.put("MODE", hintButton);

        // The round label is placed at the horizontal centre; RoundLabel centres its text on its
        // own x, so the number ends up centred.
        roundLabel.setPosition(getWidth() / 2f, getHeight() - 59);
        counter.setPosition(82, getHeight() - 67);
        hintButton.setPosition(310, getHeight() - 65);

        // The background is added first so that the other three draw over it.
        addActor(topContainer);
        addActor(roundLabel);
        addActor(counter);
        addActor(hintButton);
    }
}
