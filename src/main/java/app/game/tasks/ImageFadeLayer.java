/*
 * Poolable full-screen group holding one flash image that starts at half its texture size, fully
 * transparent, with its origin at the center. Reset detaches the layer and restores that same
 * starting state.
 */
package app.game.tasks;

import app.game.effects.EffectSpawner;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Align;

public class ImageFadeLayer extends Group implements Pool.Poolable {

    public Image image;
    public float baseWidth, baseHeight;

    public ImageFadeLayer()
    {
        setTransform(false);
        setPosition(0.f, 0.f);
        setSize(480, 800);

        image = new Image(EffectSpawner.goldBarsFlashSprite);
        // The native size is kept so that reset can restore the half size after any resizing; for
        // example, a 200 by 100 image starts at 100 by 50.
        baseWidth = image.getWidth();
        baseHeight = image.getHeight();
        image.setSize(baseWidth/2.f, baseHeight/2.f);
        image.setOrigin(Align.center);
        image.setScale(1.f);
        image.setColor(1, 1, 1, 0.f);

        addActor(image);
    }

    @Override
    public void reset() {
        remove();
        image.setSize(baseWidth/2.f, baseHeight/2.f);
        image.setOrigin(Align.center);
        image.setScale(1.f);
        image.setColor(1, 1, 1, 0.f);
    }

}
