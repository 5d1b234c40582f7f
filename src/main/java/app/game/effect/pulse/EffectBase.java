/*
 * Base for per-gem effects, holding the gem and an empty update hook; recycle returns the instance
 * to a shared EffectBase pool capped at 64.
 */
package app.game.effect.pulse;

import com.badlogic.gdx.utils.Pools;
import game.gem.actor.Gem;

public abstract class EffectBase {
	public Gem actor;

	public void recycle() {
		Pools.get(EffectBase.class, 64).free(this);
	}

	public void setActor(final Gem actor) {
		this.actor = actor;
	}

	public void update(final float delta) {
	}
}
