/*
 * A label that shows the remaining ad cooldown, read from the shared timer on every act call. It
 * only updates when the value changes, and at zero it rebuilds its owning WatchAdButton into the
 * clickable form.
 */
package game.screen.store;

import app.game.GameContext;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class RewardTimerLabel extends Label {
    public final WatchAdButton adButton;
    public int previousValue;

    public RewardTimerLabel(WatchAdButton adButton, CharSequence text, Label.LabelStyle style) {
        super(text, style);
        this.adButton = adButton;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        final int cooldown = GameContext.instance.adWatchTimer.remainingSeconds;
        if (cooldown != this.previousValue) {
            this.previousValue = cooldown;
            // adContent holds this label, so removing it takes the label off screen too, and
            // buildWatchAdButton then adds the new content.
            if (cooldown <= 0) {
                this.adButton.adContent.remove();
                this.adButton.buildWatchAdButton();
            }

            this.setText(GameContext.instance.adWatchTimer.formatTime());
        }
    }
}
