/*
 * Holds the ready and go images, taken from the in_game_ui regions at 0.667 scale, in a panel that
 * ignores touches. Each image's origin is set to its centre once its size is known, so
 * BoardOverlay.show's scale-ups to 1.3 and 2.0 grow around the middle rather than the lower-left
 * corner.
 */
package game.hud.anim;

import app.game.GameContext;
import app.effects.PausableActor;
import app.effects.ScaledRegion;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;

public class ReadyGoPanel extends PausableActor {
    public Image readyImage;
    public Image goImage;

    public ReadyGoPanel() {
        this.setTouchable(Touchable.disabled);
        ScaledRegion sr = GameContext.newScaledRegion("in_game_ui", "ready", 0.667f);
        this.readyImage = new Image(sr, Scaling.stretch, Align.center);
        this.readyImage.setOrigin(Align.center);
        this.addActor(this.readyImage);
        ScaledRegion sr2 = GameContext.newScaledRegion("in_game_ui", "go", 0.667f);
        this.goImage = new Image(sr2, Scaling.stretch, Align.center);
        this.goImage.setOrigin(Align.center);
        this.addActor(this.goImage);
    }
}
