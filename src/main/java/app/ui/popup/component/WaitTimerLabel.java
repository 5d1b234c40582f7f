/*
 * Label centred on its own origin that shows the ad watch timer's formatted time. It refreshes
 * about once a second as act adds up frame time.
 */
package app.ui.popup.component;

import app.game.GameContext;
import game.hud.OverlayPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class WaitTimerLabel extends OverlayPanel {

    public float elapsed = 0;
    public Label timeLabel;

    public WaitTimerLabel() {
        super();
        timeLabel = GameContext.newShaderLabel(GameContext.instance.adWatchTimer.formatTime(), "universal_24", Color.WHITE);

        timeLabel.pack();
        timeLabel.setPosition(-timeLabel.getWidth() / 2, -timeLabel.getHeight() / 2);

        addActor(timeLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsed += delta;
        // The test is strictly greater than 1 and the counter then restarts at 0, so any time past
        // the second is dropped.
        if (elapsed > 1) {
            elapsed = 0;
            timeLabel.setText(GameContext.instance.adWatchTimer.formatTime());
            timeLabel.pack();
            // The label is centred again because the text width can change.
            timeLabel.setPosition(-timeLabel.getWidth() / 2, -timeLabel.getHeight() / 2);
        }
    }

    @Override
    public void reset() {
        // Setting elapsed past 1 and acting with zero delta forces an immediate refresh.
        elapsed = 2;
        act(0);
    }
}
