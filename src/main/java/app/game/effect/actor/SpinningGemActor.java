/*
 * Draws a gem with a spin animation on top. draw renders the static region first, then draws the
 * animation frame for the elapsed time over a fixed 60 by 60 area. load shares GemUtil's spin
 * animation, and reset clears it and rewinds the timer.
 */
package app.game.effect.actor;

import app.game.GameContext;
import app.game.boot.GameHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.gem.actor.GemUtil;

public class SpinningGemActor extends GemActorBase {
	public Animation animation;
	public float angle;

	@Override
	public void draw(final Batch batch) {
		super.draw(batch);
		// angle holds elapsed seconds, used as the animation's state time, not as an angle in
		// degrees.
		this.angle += ((AndroidGraphics) Gdx.graphics).getDeltaTime();
		drawRegion(batch, (TextureRegion) this.animation.getKeyFrame(this.angle), 0.0f, 0.0f, 60.0f, 60.0f);
	}

	@Override
	public void load() {
		setRegion(GameContext.getAtlasRegionIndexed("in_game",
													"gem" + GameHelper.getResolutionSuffix(),
													this.actor.color));
		this.animation = GemUtil.spinAnim;
	}

	@Override
	public void reset() {
		super.reset();
		this.animation = null;
		this.angle = 0.0f;
	}
}
