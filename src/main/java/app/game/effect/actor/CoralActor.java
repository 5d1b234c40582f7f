/*
 * Draws a coral cell: a base picture that can cross-fade to a following one, then a coral
 * animation frame stretched around it. load picks the base picture from the gem's CoralState.
 * Setting reveal to false makes each draw grow and shake the overlay. Once more than 0.1 s of
 * unrevealed time has passed, only the base is drawn. reset restores every field, so a pooled
 * instance starts revealed.
 */
package app.game.effect.actor;

import app.game.Dimensions;
import app.game.boot.GameHelper;
import app.effects.ActorRenderer;
import app.game.effect.pulse.CoralState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.gem.actor.GemUtil;

public class CoralActor extends ScaledActor {
	/**
	 * While true, elapsed stays where it is, so the overlay shows a fixed frame at the current
	 * shake and spread.
	 */
	public boolean reveal;
	public float elapsed;
	public float shake;
	public float spread;

	public CoralActor() {
		this.reveal = true;
		this.elapsed = 0.0f;
		this.shake = 0.0f;
		this.spread = 0.0f;
	}

	@Override
	public void draw(final Batch batch) {
		// Centres the pictures horizontally in the cell. For example, a cell of 60 and a width of
		// 50 give left 5.
		float left = (Dimensions.cellSize - this.actor.getWidth()) / 2.0f;
		if (this.nextRegion != null) {
			// cross-fade from the current region to the next one
			final float alpha = Math.min(this.time / this.duration, 1.0f);
			drawScaled(batch, this.region, left, 0.0f, this.actor.getWidth(), this.actor.getHeight(), 1.0f);
			drawScaled(batch, this.nextRegion, left, 0.0f, this.actor.getWidth(), this.actor.getHeight(), alpha);
			// Time advances only while a next region is pending. When alpha reaches 1, the next
			// region becomes the current one.
			this.time += ((AndroidGraphics) Gdx.graphics).getDeltaTime();
			if (alpha >= 1.0f) {
				this.time = 0.0f;
				this.region = this.nextRegion;
				this.nextRegion = null;
			}
		}
		else {
			drawScaled(batch, this.region, left, 0.0f, this.actor.getWidth(), this.actor.getHeight(), 1.0f);
		}
		left = (Dimensions.cellSize - this.actor.getWidth()) / 2.0f;
		// Skips the overlay after more than 0.1 s of unrevealed time. The base picture above is
		// still drawn.
		if (!this.reveal && this.elapsed > 0.1f) {
			return;
		}
		if (!this.reveal) {
			this.elapsed += ((AndroidGraphics) Gdx.graphics).getDeltaTime();
			// Example: at elapsed 0.05, shake is 1 and spread is 0.5. That gives x = left - 1.25
			// and y = -0.75, and the overlay is 2.5 wider and 1.5 taller than the gem.
			this.shake = 20.0f * this.elapsed;
			this.spread = 10.0f * this.elapsed;
		}
		final Animation<TextureRegion> anim = GemUtil.coralAnim;
		final TextureRegion region = anim.getKeyFrame(this.elapsed);
		final float x = left - this.shake - this.spread / 2.0f;
		final float y = this.spread / 2.0f + -this.shake;
		final float width = this.actor.getWidth() + this.shake * 2.0f + this.spread;
		final float height = this.actor.getHeight() + this.shake * 2.0f - this.spread;
		ActorRenderer.drawActor(batch, this.actor, region, x, y, width, height);
	}

	@Override
	public void load() {
		final CoralState coral = coralState();
		// Variant 1 uses the coral_v2 region indexed by the state's slot. Any other variant uses
		// coral_v1. Neither leaves a fade pending.
		if (coral.variant == 1) {
			this.region = GameHelper.atlas.findRegion(GameHelper.addResolutionSuffix("coral_v2"), coral.slot);
			this.nextRegion = null;
			this.time = 0.0f;
			this.duration = 0.0f;
		}
		else {
			this.region = GameHelper.atlas.findRegion(GameHelper.addResolutionSuffix("coral_v1"));
			this.nextRegion = null;
			this.time = 0.0f;
			this.duration = 0.0f;
		}
	}

	/**
	 * Throws ClassCastException if the gem's state is not a CoralState.
	 */
	public final CoralState coralState() {
		return (CoralState) this.actor.state;
	}

	@Override
	public void reset() {
		super.reset();
		this.region = null;
		this.nextRegion = null;
		this.time = 0.0f;
		this.duration = 0.0f;
		this.reveal = true;
		this.elapsed = 0.0f;
		this.shake = 0.0f;
		this.spread = 0.0f;
	}
}
