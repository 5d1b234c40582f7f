/*
 * Draws the gem as GemActor does, with the resolution-specific time picture over it. load fetches
 * that picture after the base load.
 */
package app.game.effect.actor;

import app.game.Dimensions;
import app.game.GameContext;
import app.game.boot.GameHelper;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TimeActor extends GemActor {
	public TextureRegion timeRegion;

	@Override
	public void draw(final Batch batch) {
		super.draw(batch);
		// The picture fills the whole cell from the gem's corner.
		drawRegion(batch, this.timeRegion, 0.0f, 0.0f, Dimensions.cellSize, Dimensions.cellSize);
	}

	@Override
	public void load() {
		super.load();
		this.timeRegion = GameContext.getAtlas("in_game").findRegion(GameHelper.addResolutionSuffix("time"));
	}
}
