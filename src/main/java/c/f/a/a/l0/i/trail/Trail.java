/*
 * Plays a short beam effect at a point. act adds up time and, after 0.55 seconds, removes the
 * trail from the effect layer list and the stage and returns it to its pool. render picks the beam
 * and centre frames for the elapsed time. It draws either two rotated copies of the beam or
 * cropped upper and lower parts, then draws the centre frame on top.
 */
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
    /**
     * Lengths are in texture pixels, and each is capped at the frame height when drawn.
     */
    public int topLength;
    public int bottomLength;
    public boolean vertical;

    /**
     * A scratch region reused on each render for the cropped parts.
     */
    public final TextureRegion part = new TextureRegion();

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

        TextureRegion sprite = EffectSpawner.lineBeamAnimation.getKeyFrame(elapsed);
        // This is the negative half width: adding it centres the frame on x, and its negation
        // gives a rotation origin at the bottom centre.
        final float halfW = -sprite.getRegionWidth() / 2.0f;

        int w = sprite.getRegionWidth();
        int h = sprite.getRegionHeight();

        if (vertical) {
            ((SpriteBatch) batch).draw(sprite, x + halfW, y, -halfW, 0, w, h, 1, 1, 90);
            ((SpriteBatch) batch).draw(sprite, x + halfW, y, -halfW, 0, w, h, 1, 1, -90);
        } else {

            if (topLength > 0) {
                int topHeight = Math.min(topLength, h);
                // Takes the last topHeight rows of the frame and draws them upward from y; a
                // height of 64 and topLength 20 give rows 44 to 63.
                int topY = h - topHeight;

                part.setRegion(sprite, 0, topY, w, topHeight);
                ((SpriteBatch) batch).draw(part, x + halfW, y, w, topHeight);
            }


            if (bottomLength > 0) {
                int bottomHeight = Math.min(bottomLength, h);
                int bottomY = h - bottomHeight;

                part.setRegion(sprite, 0, bottomY, w, bottomHeight);

                // the lower part is drawn flipped around the origin
                ((SpriteBatch) batch).draw(part, x + halfW, y, -halfW, 0, w, bottomHeight, 1, 1, 180);
            }
            // Clears the scratch region's texture so it holds no frame between renders.
            part.setTexture(null);
        }

        ActorRenderer.drawCentered(batch, EffectSpawner.lineCenterAnimation.getKeyFrame(elapsed), x, y, 0);
    }





}
