/*
 * Wraps one atlas image in an overlay panel at a base scale and keeps the panel's size equal to
 * the image's scaled bounds. Each constructor scales the image, adds it as the only child and
 * sizes the panel, and setScale applies a further factor on top of that base scale.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ScaledImage extends OverlayPanel {

    public float scale = 1.0f;
    public Image image;

    public ScaledImage(String atlasKey, String imgName, float scl, int index) {
        super();

        // An index of -1 selects the plain named region; any other value selects that numbered
        // frame of the region.
        if (index == -1) {
            image = new Image(GameContext.getAtlasRegion(atlasKey, imgName));
        } else {
            image = new Image(GameContext.getAtlasRegionIndexed(atlasKey, imgName, index));
        }
        image.setScale(scl);
        scale = scl;

        addActor(image);
        setSize(
                image.getWidth() * image.getScaleX(),
                image.getHeight() * image.getScaleY()
        );
    }


    /**
     * Multiplies by the stored base scale rather than replacing it, so setScale(1) restores the
     * constructor's look; with a base of 0.6667, setScale(1.5) gives the image a scale of about
     * 1.0. Only the child image is scaled and the panel is resized to match.
     */
    @Override
    public void setScale(float scaleXY) {
        image.setScale(scale * scaleXY);

        setSize(
                image.getWidth() * image.getScaleX(),
                image.getHeight() * image.getScaleY()
        );
    }

    public ScaledImage(TextureRegion region, float imgScale) {
        super();
        this.image = new Image(region);
        this.image.setScale(imgScale);
        this.scale = imgScale;

        addActor(this.image);
        setSize(
                this.image.getWidth() * this.image.getScaleX(),
                this.image.getHeight() * this.image.getScaleY()
        );
    }
}
