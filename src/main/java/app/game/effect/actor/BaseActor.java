/*
 * Base for pooled renderers that draw pictures relative to one Gem's position. Subclasses supply
 * draw and load. reset clears the gem link, so a renderer returned to a libGDX Pool keeps no
 * reference to its old gem.
 */
package app.game.effect.actor;

import app.effects.ActorRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import game.gem.actor.Gem;

public abstract class BaseActor implements Pool.Poolable {
	/**
	 * Gem this renderer draws for. The draw helpers and subclass load methods read it, so it must
	 * be set first.
	 */
	public Gem actor;

	public abstract void draw(final Batch batch);

	public void drawRegion(final Batch batch,
						   final TextureRegion subRegion,
						   final float x,
						   final float y,
						   final float width,
						   final float height) {
		// Offsets x and y and the width and height are relative to the gem and are passed to
		// ActorRenderer unchanged.
		ActorRenderer.drawActor(batch, this.actor, subRegion, x, y, width, height);
	}

	/**
	 * Works only with a SpriteBatch because of the cast. Draws nothing while the gem is hidden.
	 */
	public void drawRotated(final Batch nonAlphaBatch,
							final TextureRegion region,
							final float x,
							final float y,
							final float width,
							final float height,
							final float angle) {
		final Actor actor = this.actor;
		if (actor.isVisible()) {
			final SpriteBatch batch = (SpriteBatch)nonAlphaBatch;
			final float previousColor = batch.getPackedColor();
			batch.getColor().a = actor.getColor().a;
			// Subtracting x and y from the gem's origin keeps the pivot at the gem's origin rather
			// than at the region's corner. The rotation is the gem's own plus angle.
			batch.draw(region, actor.getX() + x, actor.getY() + y, actor.getOriginX() - x, actor.getOriginY() - y, width, height, actor.getScaleX(), actor.getScaleY(), actor.getRotation() + angle);
			// Puts back the batch colour that was saved before drawing.
			batch.setPackedColor(previousColor);
		}
	}

	public abstract void load();

	@Override
	public void reset() {
		this.actor = null;
	}
}
