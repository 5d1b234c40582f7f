/*
 * An animated actor that drops under constant gravity once falling is set. Each frame moves it by
 * the distance for its current velocity, then lowers that velocity by 1600 per second. Frames
 * advance only while it is moving down. It draws the current key frame 6 pixels down and left of
 * its position, tinted by its own alpha. reset prepares it for reuse from a pool.
 */
package app.game.effects;

import app.effects.ActorRenderer;
import app.game.boot.GameHelper;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

/** An animated sprite that falls under gravity once released. */
public class FallingSprite extends Actor implements Pool.Poolable {
    
    
    public float stateTime;
    public Animation<? extends TextureRegion> animation;
    public float velocityY = 0;
    public boolean falling = false;
    
    @Override
    public void act(float delta) {
        super.act(delta);
        
        if (falling) {
            // free fall under constant gravity
            float gravity = -1600f * delta;
            // The displacement uses the velocity from before this frame, and only then does
            // velocity drop. With a delta of 0.016, velocity falls by 25.6 per step.
            float displacement = GameHelper.distanceAfter(velocityY, -1600f, delta);
            moveBy(0, displacement);
            velocityY += gravity;
            
            // advance the animation while moving downward
            if (velocityY < 0) {
                // A sprite given an upward velocity keeps its current frame until it starts to
                // descend.
                stateTime += delta;
            }
        }
    }
    
    
    
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawing sits between releaseAlpha and popAlpha. The cast means the batch must be a
        // SpriteBatch.
        ActorRenderer.releaseAlpha(batch);
        parentAlpha *= getColor().a;
        SpriteBatch spriteBatch =(SpriteBatch)batch;
        spriteBatch.setColor(1f, 1f, 1f, parentAlpha);
        spriteBatch.draw(animation.getKeyFrame(stateTime),getX() + -6,
                getY() + -6);
        ActorRenderer.popAlpha(spriteBatch);
    }
    
    @Override
    public void reset() {
        // Clears the animation time, colour and pending actions so a pooled sprite starts fresh.
        stateTime=0f;
        setColor(1f, 1f, 1f, 1f);
        clearActions();
    }
}
