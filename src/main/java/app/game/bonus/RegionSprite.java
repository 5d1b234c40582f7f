/*
 * Draws an actor's texture region onto a SpriteBatch with the actor's transform, fading it by
 * parentAlpha and restoring the batch color afterwards; reset empties it so a Pool can hand it out
 * again.
 */
package app.game.bonus;

import app.effects.RegionSizedActor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;

public class RegionSprite extends RegionSizedActor implements Pool.Poolable {

	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		// Color is forced to white on every draw, so any tint set elsewhere is overwritten and
		// only parentAlpha fades the region.
		setColor(Color.WHITE);
		
		TextureRegion region = this.region;
		if (region == null) return;
		
		// Saved so the tint below does not leak into later batch draws; the casts require the
		// batch to be a SpriteBatch.
		float originalColor = ((SpriteBatch)batch).getPackedColor();
		
		Color color = getColor();
		((SpriteBatch)batch).setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		float scaleX = this.getScaleX();
		float scaleY = this.getScaleY();
		float rotation = this.getRotation();
		
		// An unscaled, unrotated actor takes the shorter draw call; any scale or rotation needs
		// the origin-based overload.
		if (scaleX == 1f && scaleY == 1f && rotation == 0f)
			((SpriteBatch)batch).draw(region, this.getX(), this.getY(),
					this.getWidth(), this.getHeight());
		else
			((SpriteBatch)batch).draw(region, this.getX(), this.getY(),
					this.getOriginX(), this.getOriginY(),
					this.getWidth(), this.getHeight(),
					scaleX, scaleY, rotation);
		
		((SpriteBatch)batch).setPackedColor(originalColor);
	
	}

	@Override
	public void reset() {

		// Cleared so a reused pooled instance draws nothing until it is given a new region.
		region = null;
		
		syncSizeToRegion();
	}

}
