/*
 * Scene2d group with one static region shared by all instances, null until assigned.
 */
package app.game.board.effect;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SpriteHolder extends Group {
    public static TextureRegion sprite = null;
}
