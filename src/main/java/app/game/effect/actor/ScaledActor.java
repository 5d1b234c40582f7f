/*
 * Base for renderers that draw a region at a chosen alpha while following the gem's position,
 * scale and rotation. It keeps the current region and an optional next region, with time and
 * duration fields that subclasses use for cross-fades. One tint colour is reused, so no Color is
 * created per draw.
 */
package app.game.effect.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class ScaledActor extends BaseActor {
	public TextureRegion region;
	public TextureRegion nextRegion;
	public float time;
	/**
	 * Length of a cross-fade. Subclasses divide time by it to get the fade's alpha.
	 */
	public float duration;
	public Color tint;

	public ScaledActor() {
		this.tint = new Color();
	}

	/**
	 * Draws only while the gem is visible. The batch colour is replaced by white at the given
	 * alpha and restored from its packed value afterwards.
	 */
	public final void drawScaled(final Batch batch,
						   final TextureRegion texture, final float x, final float y,
						   final float width, final float height,
						   final float alpha) {
		this.tint.set(1.0f, 1.0f, 1.0f, alpha);
		final Actor actor = this.actor;
		if (actor.isVisible()) {
			final SpriteBatch spriteBatch = (SpriteBatch)batch;
			final float previousColor = spriteBatch.getPackedColor();

			final float scaleX = actor.getScaleX();
			final float scaleY = actor.getScaleY();
			final float rotation = actor.getRotation();
			spriteBatch.setColor(this.tint);
			// With no scale or rotation, the plain draw is used. Otherwise, origin minus offset
			// keeps the pivot at the gem's origin.
			if (scaleX == 1.0f && scaleY == 1.0f && rotation == 0.0f) {
				spriteBatch.draw(texture, actor.getX() + x, actor.getY() + y, width, height);
			}
			else {
				spriteBatch.draw(texture,
							actor.getX() + x, actor.getY() + y,
							actor.getOriginX() - x, actor.getOriginY() - y,
							width, height,
							scaleX, scaleY, rotation);
			}

			spriteBatch.setPackedColor(previousColor);
		}
	}
}
