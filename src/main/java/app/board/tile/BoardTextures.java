package app.board.tile;

import app.game.Dimensions;

public class BoardTextures {
	public static c.c.a.r.q.o cellSprite;
	public static c.c.a.r.q.o borderSprite;
	public static c.c.a.r.q.o highlightSprite;
	public static c.c.a.r.q.o crackSprite;
	public static c.c.a.r.q.o glowSprite;
	public static c.c.a.r.q.o starSprite;
	public static c.c.a.r.q.o bombSprite;
	public static c.c.a.r.q.o lineSprite;
	public static c.c.a.r.q.o rowSprite;
	public static c.c.a.r.q.o columnSprite;
	public static c.c.a.r.q.o colorBombSprite;
	public static c.c.a.r.q.o wrapSprite;

	public static c.c.a.v.a<? extends c.c.a.r.q.o> bombPool;
	public static c.c.a.v.a<? extends c.c.a.r.q.o> linePool;
	public static c.c.a.v.a<? extends c.c.a.r.q.o> rowPool;
	public static c.c.a.v.a<? extends c.c.a.r.q.o> columnPool;
	public static c.c.a.v.a<? extends c.c.a.r.q.o> wrapPool;

	public static c.c.a.r.q.o[] specialSprites;
	public static c.c.a.v.a<? extends c.c.a.r.q.o>[] spritePools;
	public static c.c.a.r.q.o[] spriteCache;
	public static c.c.a.r.q.o[] tileSprites;
	public static c.c.a.r.q.a[] regions;

	static {
		specialSprites = new c.c.a.r.q.o[3];
		float cellSize = Dimensions.cellSize;
		spritePools = new c.c.a.v.a[7];
		spriteCache = new c.c.a.r.q.o[7];
		tileSprites = new c.c.a.r.q.o[3];
		regions = new c.c.a.r.q.a[3];
	}

	public static c.c.a.r.q.o spriteFor(int special) {
		c.c.a.r.q.o sprite;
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
