/*
 * Shows the time left in GameStateHolder as mm:ss, centred 5 units above the origin. The text is
 * rebuilt only when the whole-second count changes.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import game.state.GameStateHolder;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.Locale;

public class TimeLabel extends OverlayPanel {
    public Label timeLabel;
    /**
     * Field initialisers run before the constructor, so the first label text already uses this
     * value.
     */
    public int cachedSeconds = (int) Math.floor(GameStateHolder.timeLeft);

    public TimeLabel() {
        timeLabel = GameContext.newLabel("" + cachedSeconds, "unified_ui_time_font");
        timeLabel.setAlignment(Align.center);
        timeLabel.setPosition(-timeLabel.getWidth() / 2.0F, 5.0F);
        addActor(timeLabel);
        reset();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Changes within the same second, such as 42.9 to 42.1, cause no relayout.
        if ((int) Math.floor(GameStateHolder.timeLeft) != cachedSeconds) {
            reset();
        }
    }

    @Override
    public void dispose() {
        remove();
        timeLabel = null;
    }

    @Override
    public void reset() {
        if (timeLabel != null) {
            cachedSeconds = (int) Math.floor(GameStateHolder.timeLeft);
            // Example: 125.7 seconds floors to 125, which gives 2 minutes and 5 seconds, shown as
            // "02:05".
            int minutes = cachedSeconds / 60;
            int seconds = cachedSeconds % 60;
            String text = String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
            timeLabel.setText(text);
            timeLabel.setAlignment(Align.center);
            timeLabel.validate();
            timeLabel.setPosition(-timeLabel.getWidth() / 2.0F, 5.0F);
        }
    }
}
