/*
 * Abstract variant whose load repeats the base class choice: the gem region indexed by colour,
 * with resolution suffix.
 */
package app.game.effect.actor;

import app.game.GameContext;
import app.game.boot.GameHelper;

public abstract class GemActor extends GemActorBase {
	@Override
	public void load() {
		setRegion(GameContext.getAtlasRegionIndexed("in_game",
													"gem" + GameHelper.getResolutionSuffix(),
													this.actor.color));
	}
}
