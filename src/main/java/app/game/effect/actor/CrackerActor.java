/*
 * Draws the gem as GemActor does, then a fixed cracker picture and an animation frame at set
 * offsets above it. load must run before draw, because draw uses the region and animation that
 * load fetches. reset clears them along with the clock.
 */
package app.game.effect.actor;

import app.game.GameContext;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import game.gem.actor.GemUtil;

public class CrackerActor extends GemActor {
	public TextureRegion crackerRegion;
	public Animation animation;
	public Rectangle bounds;
	public float elapsed;

	public CrackerActor() {
		this.bounds = new Rectangle();
	}

	@Override
	public void draw(Batch batch) {
		super.draw(batch);
		this.elapsed += ((AndroidGraphics) Gdx.graphics).getDeltaTime();
		// The bounds rectangle is rewritten every frame to match the cracker picture's rectangle,
		// from 7,10 to 51,43 relative to the gem.
		this.bounds.x = 7.0f;
		this.bounds.y = 10.0f;
		this.bounds.width = 44.0f;
		this.bounds.height = 33.0f;
		drawRegion(batch, this.crackerRegion, 7.0f, 10.0f, 44.0f, 33.0f);
		// The frame is chosen from the seconds summed over draws since the last reset.
		drawRegion(batch, (TextureRegion) this.animation.getKeyFrame(this.elapsed), 1.0f, 26.0f, 15.0f, 15.0f);
	}

	@Override
	public void load() {
		super.load();
		this.crackerRegion = GameContext.getAtlasRegion("in_game", "cracker");
		this.animation = GemUtil.crackAnim;
	}

	@Override
	public void reset() {
		super.reset();
		this.crackerRegion = null;
		this.animation = null;
		this.elapsed = 0.0f;
	}
}
