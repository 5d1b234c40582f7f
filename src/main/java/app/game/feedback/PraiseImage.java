/*
 * Pooled actor that draws one praise text texture, picked by praiseIndex and centered on its
 * position at two-thirds size. The texture is tinted by the actor's color times the parent alpha,
 * and the batch color is restored afterwards.
 */
package app.game.feedback;

import app.effects.ActorRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

public class PraiseImage extends Actor implements Pool.Poolable {

	public int praiseIndex;

	public static int[] soundIds = {64, 65, 66, 67, 68};

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// The batch color is saved so that the tint applied below does not carry over into later
		// draws on the same batch.
		float originalColor = ((SpriteBatch) batch).getPackedColor();
		Color color = getColor();
		((SpriteBatch) batch).setColor(color.r, color.g, color.b, color.a * parentAlpha);

		TextureRegion region = PraiseTexts.textures[praiseIndex];
		float width = region.getRegionWidth() * 0.667f;
		float height = region.getRegionHeight() * 0.667f;
		ActorRenderer.drawCenteredRotated(batch, region, getX(), getY(), width, height, 0.0f);

		((SpriteBatch) batch).setPackedColor(originalColor);
	}

	@Override
	public void reset() {
		praiseIndex = 0;
	}

}
