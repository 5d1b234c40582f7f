/*
 * Binds a texture region to a Gem and draws it each frame. load chooses the region, and setRegion
 * stores it with its pixel size and offsets that centre it in the actor. draw later replaces those
 * offsets with cell-based ones, and reset clears the actor and region so the instance can be
 * reused.
 */
package app.game.effect.actor;

import app.game.Dimensions;
import app.game.GameContext;
import app.game.boot.GameHelper;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GemActorBase extends BaseActor {
	public TextureRegion region;
	public float regionWidth;
	public float regionHeight;
	public float offsetX;
	public float offsetY;

	@Override
	public void draw(final Batch batch) {
		// With cellSize 80 and actor width 60, offsetX is 10; this cell-based offset and a zero
		// offsetY replace setRegion's centred values on every draw.
		this.offsetX = (Dimensions.cellSize - this.actor.getWidth()) / 2.0f;
		this.offsetY = 0.0f;
		drawRegion(batch, this.region, this.offsetX, this.offsetY,
				   this.actor.getWidth(), this.actor.getHeight());
	}

	@Override
	public void load() {
		setRegion(GameContext.getAtlasRegionIndexed("in_game",
													"gem" + GameHelper.getResolutionSuffix(),
													this.actor.color));
	}

	/**
	 * The actor must already be set, since the offsets are derived from its width and height.
	 */
	public final void setRegion(final TextureRegion region) {
		this.region = region;
		this.regionWidth = region.getRegionWidth();
		this.regionHeight = region.getRegionHeight();

		// centre the region inside the actor
		this.offsetX = (this.actor.getWidth() - this.regionWidth) / 2.0f;
		this.offsetY = (this.actor.getHeight() - this.regionHeight) / 2.0f;
	}

	@Override
	public void reset() {
		this.actor = null;
		this.region = null;
	}
}
