/*
 * Plays the shared highlight animation forward to show a highlight or backward to remove it.
 * Before the base draw, it sets the gem picture to the current frame. activate starts a run, and
 * each draw advances it until the full animation duration has passed. After that, the picture
 * stays on the last frame set.
 */
package app.game.effect.actor;

import app.assets.SoundManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.gem.actor.GemUtil;

public class HighlightActor extends GemActorBase {
	public Animation.PlayMode playMode;
	public float elapsed;
	public boolean animating;
	/**
	 * Records the direction of the latest activate call. Drawing does not read it.
	 */
	public boolean highlighted;

	public HighlightActor() {
		this.animating = false;
	}

	@Override
	public void draw(final Batch batch) {
		if (this.animating) {
			this.elapsed += ((AndroidGraphics) Gdx.graphics).getDeltaTime();
			// The animation object is shared, so its play mode is switched only for this one
			// lookup and then set back to NORMAL.
			GemUtil.highlightAnim.setPlayMode(this.playMode);
			final TextureRegion region = GemUtil.highlightAnim.getKeyFrame(this.elapsed);
			setRegion(region);
			GemUtil.highlightAnim.setPlayMode(Animation.PlayMode.NORMAL);
			// When the run ends, elapsed returns to 0 and the picture is left unchanged until the
			// next activate.
			if (this.elapsed >= GemUtil.highlightAnim.getAnimationDuration()) {
				this.animating = false;
				this.elapsed = 0.0f;
			}
		}
		super.draw(batch);
	}

	@Override
	public void load() {
		this.playMode = Animation.PlayMode.NORMAL;
		// Starts on the first frame, showing no highlight.
		setRegion(GemUtil.highlightAnim.getKeyFrame(0.0f));
	}

	/**
	 * Restarts from time zero even if a run is already in progress.
	 */
	public void activate(final boolean highlight) {
		this.elapsed = 0.0f;
		this.highlighted = highlight;
		this.playMode = (highlight ? Animation.PlayMode.NORMAL : Animation.PlayMode.REVERSED);
		this.animating = true;
		if (highlight) {
			// Sound 83 plays only when highlighting, not when removing.
			SoundManager.playSound(83);
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.animating = false;
		this.highlighted = false;
		this.elapsed = 0.0f;
	}
}
