/*
 * Non-touchable banner built from two atlas icons, with its combined size computed once for
 * layout.
 */
package game.hud.anim;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.effects.PausableActor;
import app.game.hud.panel.UiIcon;

public class LevelCompleteBanner extends PausableActor {

    public float totalWidth;
    public float totalHeight;
    public UiIcon levelLabel;
    public UiIcon completeLabel;

    public LevelCompleteBanner() {
        // Disabled touch means neither the banner nor its icons catch input.
        this.setTouchable(Touchable.disabled);
        this.addActor(this.levelLabel = new UiIcon("in_game_ui", "level(complete)"));
        this.addActor(this.completeLabel = new UiIcon("in_game_ui", "complete"));
        // The two icons overlap by 10 units; for example, widths 200 and 150 give 340.
        this.totalWidth = this.levelLabel.getWidth() + this.completeLabel.getWidth() - 10.0F;
        // Only the first icon sets the height.
        this.totalHeight = this.levelLabel.getHeight();
    }
}
