/*
 * Picks the colourful affected overlay from the in_game atlas, passing the gem's colour as the
 * region index, with the resolution suffix.
 */
package app.game.effect.actor;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class ColorfulAffectedActor extends GemActorBase {
	@Override
	public void load() {
		setRegion(GameContext.getAtlasRegionIndexed("in_game",
													"affected_colorful" + GameHelper.getResolutionSuffix(),
													this.actor.color));
	}
}
