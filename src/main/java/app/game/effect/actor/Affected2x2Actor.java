/*
 * Gives a gem the affected_x2_v2 overlay from the in_game atlas, with the resolution suffix
 * appended.
 */
package app.game.effect.actor;

import app.game.GameContext;
import app.game.boot.GameHelper;

public class Affected2x2Actor extends GemActorBase {
	@Override
	public void load() {
		setRegion(GameContext.getAtlasRegion("in_game",
											 "affected_x2_v2" + GameHelper.getResolutionSuffix()));
	}
}
