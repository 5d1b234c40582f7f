package app.board.tile;

import app.game.Dimensions;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BoardTextures {
	public static TextureRegion cellSprite;
	public static TextureRegion borderSprite;
	public static TextureRegion highlightSprite;
	public static TextureRegion crackSprite;
	public static TextureRegion doubleCrackSprite;
	public static TextureRegion tripleCrackSprite;
	public static TextureRegion glowSprite;
	public static TextureRegion starSprite;
	public static TextureRegion bombSprite;
	public static TextureRegion lineSprite;
	public static TextureRegion rowSprite;
	public static TextureRegion columnSprite;
	public static TextureRegion colorBombSprite;
	public static TextureRegion wrapSprite;

	public static Array<? extends TextureRegion> bombPool;
	public static Array<? extends TextureRegion> linePool;
	public static Array<? extends TextureRegion> rowPool;
	public static Array<? extends TextureRegion> columnPool;
	public static Array<? extends TextureRegion> wrapPool;

	public static TextureRegion[] specialSprites;
	public static Array<? extends TextureRegion>[] spritePools;
	public static TextureRegion[] spriteCache;
	public static TextureRegion[] tileSprites;
	public static Animation[] regions;

	static {
		specialSprites = new TextureRegion[3];
		float cellSize = Dimensions.cellSize;
		spritePools = new Array[7];
		spriteCache = new TextureRegion[7];
		tileSprites = new TextureRegion[3];
		regions = new Animation[3];
	}

	public static TextureRegion spriteFor(int special) {
		TextureRegion sprite;
		switch (special) {
			case 1:
				sprite = specialSprites[1];
				break;
			case 2:
				sprite = specialSprites[0];
				break;
			case 4:
				sprite = specialSprites[1];
				break;
			case 6:
				sprite = specialSprites[2];
				break;
			default:
				sprite = specialSprites[0];
		}

		return sprite;
	}
}
