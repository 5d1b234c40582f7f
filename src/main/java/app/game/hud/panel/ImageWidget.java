package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;

public class ImageWidget extends OverlayPanel {

    public c.c.a.u.a.k.d_2 image;

    public ImageWidget(String atlasKey, String imgName, int index) {
        super();

        if (index == -1) {
            image = new c.c.a.u.a.k.d_2(GameContext.getAtlasRegion(atlasKey, imgName));
        } else {
            image = new c.c.a.u.a.k.d_2(GameContext.getAtlasRegionIndexed(atlasKey, imgName, index));
        }
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
    }
}
