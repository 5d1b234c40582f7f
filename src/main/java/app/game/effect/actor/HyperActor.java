/*
 * Loads the two glow layers, then sets the centre picture to the hyper region for the current
 * resolution.
 */
package app.game.effect.actor;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class HyperActor extends PairedObjectActor {
	@Override
	public void load() {
		super.load();
		this.region = GameContext.getAtlas("in_game").findRegion("hyper" + GameHelper.getResolutionSuffix());
	}
}
