/*
 * Non-touchable image of an atlas region, drawn at about two thirds of its size.
 */
package game.hud.anim;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import app.game.GameContext;

public class MovesLabel extends Image {
    public MovesLabel() {
        super(GameContext.getAtlasRegion("in_game_ui", "5_moves_left"));
        // Centering the origin makes the scale below shrink the image around its middle.
        this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
        this.setScale(0.6667F);
        this.setTouchable(Touchable.disabled);
    }
}
