/*
 * Wraps a single texture-atlas image in an overlay panel and sizes the panel to match the image.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageWidget extends OverlayPanel {

    public Image image;

    public ImageWidget(String atlasKey, String imgName, int index) {
        super();

        // An index of −1 selects the unindexed region lookup; any other value asks for that
        // numbered region.
        if (index == -1) {
            image = new Image(GameContext.getAtlasRegion(atlasKey, imgName));
        } else {
            image = new Image(GameContext.getAtlasRegionIndexed(atlasKey, imgName, index));
        }
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
    }
}
