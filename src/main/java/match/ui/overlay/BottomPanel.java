/*
 * Bottom HUD strip: a background image that sets the panel size, a time indicator on the left and
 * a pause button, each also registered under a key in the inherited children map.
 */
package match.ui.overlay;

import game.hud.OverlayGroup;
import app.game.hud.panel.PauseButton;
import app.game.hud.panel.UiIcon;
import game.hud.OverlayPanel;
import com.badlogic.gdx.utils.Align;

public class BottomPanel extends OverlayGroup {

    public BottomPanel() {
        OverlayPanel bottomContainer = new UiIcon("bottom_cont");
        OverlayPanel pauseButton = new PauseButton();
        OverlayPanel progressBar = new TimeIndicator();

        setSize(bottomContainer.getWidth(), bottomContainer.getHeight());

        children.put("bottom_cont", bottomContainer);
        children.put("PAUSE", pauseButton);
        children.put("PROGRESS_BAR", progressBar);

        float centerY = getHeight() / 2f;
        pauseButton.setPosition(430, centerY, Align.center);
        // The bar is placed by its lower-left corner at x 25 and centred vertically by subtracting
        // half its height.
        progressBar.setPosition(25, centerY - progressBar.getHeight() / 2f);

        // The order of adding sets the draw order: background first, then the bar, with the pause
        // button on top.
        addActor(bottomContainer);
        addActor(progressBar);
        addActor(pauseButton);
    }
}
