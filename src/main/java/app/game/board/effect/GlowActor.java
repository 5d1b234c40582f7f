/*
 * Scene2d actor that draws one texture region using its own position, origin, size, scale,
 * rotation and colour, with alpha scaled by the parent's. It can be recycled through a libGDX
 * Pool, which clears the region.
 */
package app.game.board.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GlowActor extends Actor implements Pool.Poolable {
    public TextureRegion texture;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Saves the batch tint so the restore after drawing keeps this actor's colour from leaking
        // into later draws.
        float batchColor = ((SpriteBatch)batch).getPackedColor();
        Color color = getColor();
        ((SpriteBatch)batch).setColor(color.r, color.g, color.b, color.a * parentAlpha);
        ((SpriteBatch)batch).draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        ((SpriteBatch)batch).setPackedColor(batchColor);
    }

    @Override
    public void reset() {
        texture = null;
    }
}
