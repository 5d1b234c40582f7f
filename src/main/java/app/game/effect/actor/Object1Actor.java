/*
 * Loads as a paired object, then assigns the object1 region directly, so setRegion's size and
 * offset updates are skipped.
 */
package app.game.effect.actor;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class Object1Actor extends PairedObjectActor {
	@Override
	public void load() {
		super.load();
		this.region = GameContext.getAtlasRegion("in_game",
												 "object1" + GameHelper.getResolutionSuffix());
	}
}
