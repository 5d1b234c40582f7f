package match.ui.overlay;

import game.hud.OverlayGroup;
import app.game.hud.panel.PauseButton;
import app.game.hud.panel.UiIcon;
import game.hud.OverlayPanel;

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
        /* Alignment 1 places the actor's center on the given point */
        pauseButton.setPosition(430, centerY, 1);
        progressBar.setPosition(25, centerY - progressBar.getHeight() / 2f);

        addActor(bottomContainer);
        addActor(progressBar);
        addActor(pauseButton);
    }
}
