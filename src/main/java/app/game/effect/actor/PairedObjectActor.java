/*
 * Draws a centre picture over two pulsing, spinning glow layers blended additively. Each draw
 * advances its own clock and derives each layer's alpha, scale and rotation from sine and cosine
 * waves of it. It then restores the batch's blend mode and colour and draws the centre picture
 * centred in the cell. load fetches the glow layers, and subclasses call it before setting region.
 */
package app.game.effect.actor;

import app.game.Dimensions;
import app.game.GameContext;
import app.effects.ActorRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public abstract class PairedObjectActor extends BaseActor {
	public TextureRegion region;
	public TextureRegion frontRegion;
	public TextureRegion backRegion;
	public float time;

	@Override
	public void draw(final Batch batch) {
		this.time += ((AndroidGraphics) Gdx.graphics).getDeltaTime();

		final float frontWave = MathUtils.sin(this.time * 2.0f);
		// sqrt(1 + wave) runs from 0 to about 1.41, so the glow runs from 0 to about 0.71. For
		// example, a wave of 0 gives 0.5.
		final float frontGlow = (float)(Math.sqrt(1.0f + frontWave) * 0.5);
		final float frontScaleWave = MathUtils.sin(this.time * 1.5f);

		final float backWave = MathUtils.cos(this.time * 2.5f);
		final float backGlow = (float)(Math.sqrt(1.0f + backWave) * 0.5);
		final float backScaleWave = MathUtils.cos(this.time * 2.5f);

		// Needs a SpriteBatch. Its packed colour is saved so that both layers and the centre
		// picture start from it.
		final float previousColor = ((SpriteBatch) batch).getPackedColor();
		// additive blending for the two glow layers
		((SpriteBatch) batch).setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		// The front layer's alpha factor is 0.5 + 0.4 × glow, about 0.5 to 0.78.
		final Color fadeColor = ((SpriteBatch) batch).getColor();
		((SpriteBatch) batch).setColor(fadeColor.r, fadeColor.g, fadeColor.b, fadeColor.a * (0.5f + 0.4f * frontGlow));
		// The front layer is 71 by 106, offset so it overhangs the cell. It is scaled between 0.75
		// and 1.25, and its rotation is -43 times the clock.
		ActorRenderer.drawActorScaled(batch, this.actor,
									  this.frontRegion,
									  -5.5f, -23.0f,
									  71.0f, 106.0f,
									  0.75f + 0.5f * 0.5f * (frontScaleWave + 1.0f),
									  -43.0f * this.time);
		((SpriteBatch) batch).setPackedColor(previousColor);
		// The colour was restored first, so the back layer's alpha scales the original colour
		// rather than the front layer's. Its factor runs from 0.4 to about 0.75.
		final Color fadeColor2 = ((SpriteBatch) batch).getColor();
		((SpriteBatch) batch).setColor(fadeColor2.r, fadeColor2.g, fadeColor2.b, fadeColor2.a * (0.4f + 0.5f * backGlow));
		// The back layer is the same picture size turned sideways, 106 by 71. Its rotation is 32
		// times the clock, in the opposite direction.
		ActorRenderer.drawActorScaled(batch, this.actor,
									  this.backRegion,
									  -23.0f, -5.5f,
									  106.0f, 71.0f,
									  0.75f + 0.5f * 0.5f * (backScaleWave + 1.0f),
									  32.0f * this.time);

		// back to regular alpha blending
		((SpriteBatch) batch).setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		((SpriteBatch) batch).setPackedColor(previousColor);

		// Centres the main picture in the cell both ways, after the blend mode is back to normal.
		final float left = (Dimensions.cellSize - this.actor.getWidth()) / 2.0f;
		final float top = (Dimensions.cellSize - this.actor.getHeight()) / 2.0f;
		drawRegion(batch, this.region, left, top,
				   this.actor.getWidth(), this.actor.getHeight());
	}

	@Override
	public void load() {
		// Takes the atlas straight from the shared resource loader.
		final TextureAtlas atlas = GameContext.instance.resourceLoader.getAtlas("in_game");
		this.frontRegion = atlas.findRegion("fx1");
		this.backRegion = atlas.findRegion("fx2");
	}

	@Override
	public void reset() {
		// Clears actor here instead of calling super.reset, with the same result for that field.
		this.actor = null;
		this.region = null;
		this.frontRegion = null;
		this.backRegion = null;
		this.time = 0.0f;
	}
}
