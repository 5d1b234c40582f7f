/*
 * Keeps the praise words beside a TextureRegion array of the same length, whose slots match the
 * words by index and start null.
 */
package app.game.feedback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PraiseTexts {

	public static final String[] praiseWords = {
			"good",
			"perfect",
			"awesome",
			"spectacular",
			"unbelievable"
	};
	public static TextureRegion[] textures = new TextureRegion[praiseWords.length];

}
