package match.ui.overlay;

import game.hud.OverlayGroup;
import app.game.hud.panel.PauseButton;
import app.game.hud.panel.UiIcon;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BottomPanel extends OverlayGroup {

    public BottomPanel() {
        Actor bottomContainer = new UiIcon("bottom_cont");
        Actor pauseButton = new PauseButton();
        Actor progressBar = new TimeIndicator();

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
