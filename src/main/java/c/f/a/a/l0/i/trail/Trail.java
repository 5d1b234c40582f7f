package c.f.a.a.l0.i.trail;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pools;
import app.game.effects.EffectSpawner;
import c.f.a.a.l0.i.effects.Effect;
import c.f.a.a.l0.i.effects.EffectLayer;
import app.effects.ActorRenderer;

public class Trail extends Effect {

    public float elapsed;
    public int topLength;
    public int bottomLength;
    public boolean vertical;

    public final TextureRegion mesh = new TextureRegion();

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsed += delta;
        if (elapsed > 0.55f) {
            EffectLayer.instances.remove(this);
            remove();

            Pools.free(this);
        }
    }



    @Override
    public void render(Batch batch, float alpha) {
        float x = getX();
        float y = getY();

        TextureRegion sprite1 = EffectSpawner.lineBeamAnimation.getKeyFrame(elapsed);
        final float halfW = -sprite1.getRegionWidth() / 2.0f;

        int w = sprite1.getRegionWidth();
        int h = sprite1.getRegionHeight();

        if (vertical) {
            ((SpriteBatch) batch).draw(sprite1, x + halfW, y, -halfW, 0, w, h, 1, 1, 90);
            ((SpriteBatch) batch).draw(sprite1, x + halfW, y, -halfW, 0, w, h, 1, 1, -90);
        } else {

            if (topLength > 0) {
                int tH = Math.min(topLength, h);
                int tY = h - tH;

                mesh.setRegion(sprite1, 0, tY, w, tH);
                ((SpriteBatch) batch).draw(mesh, x + halfW, y, w, tH);
            }


            if (bottomLength > 0) {
                int bH = Math.min(bottomLength, h);
                int bY = h - bH;

                mesh.setRegion(sprite1, 0, bY, w, bH);

                // the lower part is drawn flipped around the origin
                ((SpriteBatch) batch).draw(mesh, x + halfW, y, -halfW, 0, w, bH, 1, 1, 180);
            }
            mesh.setTexture(null);
        }

        ActorRenderer.drawCentered(batch, EffectSpawner.lineCenterAnimation.getKeyFrame(elapsed), x, y, 0);
    }





}
