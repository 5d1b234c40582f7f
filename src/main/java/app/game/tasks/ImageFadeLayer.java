package app.game.tasks;

import app.game.effects.EffectSpawner;
import c.c.a.u.a.e_2;
import c.c.a.u.a.k.d_2;
import c.c.a.v.u;

public class ImageFadeLayer extends e_2 implements u.a {

    public d_2 image;
    public float baseWidth, baseHeight;

    public ImageFadeLayer()
    {
        setTransform(false);
        setPosition(0.f, 0.f);
        setSize(480, 800);

        image = new d_2(EffectSpawner.comboSprite);
        baseWidth = image.getWidth();
        baseHeight = image.getHeight();
        image.setSize(baseWidth/2.f, baseHeight/2.f);
        image.setOrigin(1);
        image.setScale(1.f);
        image.setColor(1, 1, 1, 0.f);

        addActor(image);
    }

    @Override
    public void reset() {
        remove();
        image.setSize(baseWidth/2.f, baseHeight/2.f);
        image.setOrigin(1);
        image.setScale(1.f);
        image.setColor(1, 1, 1, 0.f);
    }

}
