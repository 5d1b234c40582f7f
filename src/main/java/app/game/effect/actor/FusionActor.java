/*
 * Loads the fusion region indexed by the gem's colour, with no resolution suffix appended.
 */
package app.game.effect.actor;

import app.game.GameContext;

public class FusionActor extends GemActorBase {
	@Override
	public void load() {
		setRegion(GameContext.getAtlasRegionIndexed("in_game",
													"fusion",
													this.actor.color));
	}
}
