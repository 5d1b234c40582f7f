/*
 * Static holder for board textures and break animations. The static initializer sizes the arrays
 * but fills no entries, so a lookup returns null until other code assigns the regions.
 * underObjectSpriteFor selects an under-object sprite slot by kind.
 */
package app.board.tile;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BoardTextures {
	public static TextureRegion cellSprite;
	public static TextureRegion borderSprite;
	public static TextureRegion highlightSprite;
	public static TextureRegion boxSprite;
	public static TextureRegion box2Sprite;
	public static TextureRegion box3Sprite;
	public static TextureRegion glowSprite;
	public static TextureRegion starSprite;
	public static TextureRegion chestSprite;
	public static TextureRegion iceSprite;
	public static TextureRegion chainSprite;
	public static TextureRegion metalBarsSprite;
	public static TextureRegion goldBarsSprite;
	public static TextureRegion goldBarSprite;

	public static Array<? extends TextureRegion> chestPool;
	public static Array<? extends TextureRegion> icePool;
	public static Array<? extends TextureRegion> chainPool;
	public static Array<? extends TextureRegion> metalBarsPool;
	public static Array<? extends TextureRegion> boxPool;

	public static TextureRegion[] underObjectSprites;
	public static Array<? extends TextureRegion>[] coloredBoxPools;
	public static TextureRegion[] coloredBoxSprites;
	public static TextureRegion[] layerSprites;
	public static Animation[] layerBreakAnimations;

	static {
		// Fixed sizes: three under-object, layer and break-animation entries, and seven
		// colored-box entries; a higher index throws.
		underObjectSprites = new TextureRegion[3];
		coloredBoxPools = new Array[7];
		coloredBoxSprites = new TextureRegion[7];
		layerSprites = new TextureRegion[3];
		layerBreakAnimations = new Animation[3];
	}

	/**
	 * Kinds 1 and 4 use slot 1 and kind 6 uses slot 2; kind 2 and every other kind fall to slot 0,
	 * so kind 3 also gets slot 0.
	 */
	public static TextureRegion underObjectSpriteFor(int kind) {
		TextureRegion sprite;
		switch (kind) {
			case 1:
				sprite = underObjectSprites[1];
				break;
			case 2:
				sprite = underObjectSprites[0];
				break;
			case 4:
				sprite = underObjectSprites[1];
				break;
			case 6:
				sprite = underObjectSprites[2];
				break;
			default:
				sprite = underObjectSprites[0];
		}

		return sprite;
	}
}
