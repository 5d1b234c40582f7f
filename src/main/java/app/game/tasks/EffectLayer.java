/*
 * Poolable full-screen group, 480 by 800 at the origin, that holds one density-scaled gold bar
 * image centered on its origin.
 */
package app.game.tasks;

import app.board.tile.BoardTextures;
import app.game.hud.panel.DensityScaledImage;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Align;

public class EffectLayer extends Group implements Pool.Poolable {

    public DensityScaledImage effectImage;

    public EffectLayer()
    {
        setTransform(false);
        setPosition(0.f, 0.f);
        setSize(480, 800);

        effectImage = new DensityScaledImage(BoardTextures.goldBarSprite);
        effectImage.setColor(1.f, 1.f, 1.f, 1.f);
        effectImage.setOrigin(Align.center);

        addActor(effectImage);
    }

    @Override
    public void reset () {
        // Reset detaches the layer from its parent and restores the image's tint, scale and
        // origin, so a reused pooled instance starts in the same state the constructor set.
        remove();
        effectImage.setColor(1.f, 1.f, 1.f, 1.f);
        effectImage.setScale(1.f);
        effectImage.setOrigin(Align.center);
    }

}
