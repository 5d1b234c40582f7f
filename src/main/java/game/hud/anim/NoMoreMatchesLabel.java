/*
 * Non-touchable image of an atlas region with a centered origin and a stored base scale.
 */
package game.hud.anim;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import app.game.GameContext;

public class NoMoreMatchesLabel extends Image {

    public float baseScale;

    public NoMoreMatchesLabel() {
        super(GameContext.getAtlasRegion("in_game_ui", "no_more_matches"));
        this.setOrigin(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        this.setTouchable(Touchable.disabled);
        // Only stored, not applied: setScale is not called, so the label starts at scale 1.
        this.baseScale = 0.6667F;
    }
}
