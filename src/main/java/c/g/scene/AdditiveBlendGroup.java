/*
 * Draws every child with additive blending (source alpha, one), then resets the batch to the
 * standard alpha blend; the batch passed in must be a SpriteBatch or the cast fails.
 */
package c.g.scene;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * This group allows for additive blending of all objects
 * attached to it
 */
public class AdditiveBlendGroup extends Group {

    @Override
    public void draw(Batch batch, float _parentAlpha) {
        SpriteBatch defaultBatch = (SpriteBatch) batch;
        defaultBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        super.draw(defaultBatch, _parentAlpha);
        // This resets to a fixed standard blend, not to whatever blend the batch had before this
        // draw.
        defaultBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }
}
