/*
 * Loads the shield overlay from the in_game atlas with the resolution suffix, centred by
 * setRegion.
 */
package app.game.effect.actor;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class ShieldActor extends GemActorBase {
	@Override
	public void load() {
		setRegion(GameContext.getAtlasRegion("in_game",
											 "shield" + GameHelper.getResolutionSuffix()));
	}
}
