/*
 * Loads the plain affected overlay from the in_game atlas with the resolution suffix, centred by
 * setRegion.
 */
package app.game.effect.actor;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class AffectedActor extends GemActorBase {
	@Override
	public void load() {
		setRegion(GameContext.getAtlasRegion("in_game",
											 "affected" + GameHelper.getResolutionSuffix()));
	}
}
