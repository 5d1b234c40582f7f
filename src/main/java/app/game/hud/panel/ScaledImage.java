package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;

public class ScaledImage extends OverlayPanel {

    public float scale = 1.0f;
    public c.c.a.u.a.k.d_2 image;

    public ScaledImage(String atlasKey, String imgName, float scl, int index) {
        super();

        if (index == -1) {
            image = new c.c.a.u.a.k.d_2(GameContext.getAtlasRegion(atlasKey, imgName));
        } else {
            image = new c.c.a.u.a.k.d_2(GameContext.getAtlasRegionIndexed(atlasKey, imgName, index));
        }
        image.setScale(scl);
        scale = scl;

        addActor(image);
        setSize(
                image.getWidth() * image.getScaleX(),
                image.getHeight() * image.getScaleY()
        );
    }


    @Override
    public void setScale(float scaleXY) {
        image.setScale(scale * scaleXY);

        setSize(
                image.getWidth() * image.getScaleX(),
                image.getHeight() * image.getScaleY()
        );
    }

    public ScaledImage(c.c.a.r.q.o image, float imgScale) {
        super();
        this.image = new c.c.a.u.a.k.d_2(image);
        this.image.setScale(imgScale);
        this.scale = imgScale;

        addActor(this.image);
        setSize(
                this.image.getWidth() * this.image.getScaleX(),
                this.image.getHeight() * this.image.getScaleY()
        );
    }
}
