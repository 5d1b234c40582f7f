package app.board.tile;

import app.ingame.hud.GameBoard;
import app.game.Dimensions;
import app.game.GameContext;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.math.Matrix4;

public class GridBorderActor extends c.c.a.u.a.b {
	public static c.c.a.r.s.c_2 frameBuffer;
	public static c.c.a.r.q.o blurSprite;
	public final GameBoard grid;
	public static c.c.a.r.a innerColor = new c.c.a.r.a(0.0F, 0.23529412F, 0.3019608F, 0.8F);
	public static c.c.a.r.a outerColor = new c.c.a.r.a(0.0F, 0.13725491F, 0.23529412F, 0.8F);
	public static float borderWidth = 5.0F;
	public static Matrix4 projection;
	public static boolean bordersReady;

	public GridBorderActor(GameBoard board) {
		grid = board;
	}

	@Override
	public void draw(c.c.a.r.q.b batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		c.c.a.r.q.o sprite = blurSprite;
		if (sprite.a != null) {
			float width = grid.getWidth();
			float height = grid.getHeight();
			((c.c.a.r.q.m) batch).n(sprite, 0.0F, 0.0F, width, height);
		}

	}

	/**
	 * Renders the cell backgrounds and their borders into the off-screen frame buffer,
	 * then points blurSprite at the buffer's texture, flipped vertically.
	 */
	public void renderBorders() {
		c.c.a.r.s.d_2 buffer = frameBuffer;
		c.c.a.r.e_2 gl = c.a.a.e.a.a.h;
		int bufferHandle = buffer.b_3;
		((AndroidGL20) gl).glBindFramebuffer(36160, bufferHandle);
		c.c.a.r.e_2 viewportGl = c.a.a.e.a.a.h;
		c.c.a.r.s.d_2.d_3 bufferSize = buffer.h;
		int bufferWidth = bufferSize.a;
		int bufferHeight = bufferSize.b;
		((AndroidGL20) viewportGl).glViewport(0, 0, bufferWidth, bufferHeight);
		((AndroidGL20) c.a.a.e.a.a.g_2).glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		((AndroidGL20) c.a.a.e.a.a.g_2).glClear(16384);
		((AndroidGL20) c.a.a.e.a.a.g_2).glDisable(3042);
		((AndroidGL20) c.a.a.e.a.a.g_2).glBlendFunc(770, 771);
		GameContext.instance.skin.u(projection);
		GameContext.instance.skin.d(c.c.a.r.s.o.a.Filled);
		c.c.a.r.a color = getColor();
		GameContext.instance.skin.r(color.a_5, color.b, color.c_4, color.d);
		c.c.a.r.s.o shapes = GameContext.instance.skin;
		int column = 0;
		while (true) {
			float columnCellSize = Dimensions.cellSize;
			if (column >= 8) {
				break;
			}
			int row = 0;
			while (true) {
				float rowCellSize = Dimensions.cellSize;
				if (row >= 8) {
					break;
				}
				if (grid.canSelect(column, row)) {
					GameContext.instance.skin.r(innerColor.a_5, innerColor.b, innerColor.c_4, innerColor.d);
					GameContext.instance.skin.k(grid.getTile(column, row).getX(), grid.getTile(column, row).getY(),
							grid.getTile(column, row).getWidth(), grid.getTile(column, row).getHeight());
					c.c.a.r.q.o cell = BoardTextures.cellSprite;
					// checkerboard: every other cell gets the second fill
					if (((column ^ row) & 1) == 0) {
						GameContext.instance.skin.r(outerColor.a_5, outerColor.b, outerColor.c_4, outerColor.d);
						GameContext.instance.skin.k(grid.getTile(column, row).getX(), grid.getTile(column, row).getY(),
								grid.getTile(column, row).getWidth(), grid.getTile(column, row).getHeight());
					}
					GameContext.instance.skin.r(innerColor.a_5, innerColor.b, innerColor.c_4, innerColor.d);

					int below = row - 1;
					boolean bottomEdge;
					if (!grid.canSelect(column, below) && row != 0) {
						if (grid.canSelect(column - 1, below)) {
							GameContext.instance.skin.k(grid.getTile(column, row).getX() + borderWidth,
									grid.getTile(column, row).getY() - borderWidth,
									grid.getTile(column, row).getWidth() - borderWidth, borderWidth);
						} else {
							GameContext.instance.skin.k(grid.getTile(column, row).getX(),
									grid.getTile(column, row).getY() - borderWidth,
									grid.getTile(column, row).getWidth(), borderWidth);
						}
						bottomEdge = true;
					} else {
						bottomEdge = false;
					}

					int left = column - 1;
					boolean leftEdge;
					if (!grid.canSelect(left, row) && column != 0) {
						if (grid.canSelect(left, row + 1)) {
							if (grid.canSelect(left, below)) {
								GameContext.instance.skin.k(grid.getTile(column, row).getX() - borderWidth,
										grid.getTile(column, row).getY() + borderWidth, borderWidth,
										grid.getTile(column, row).getHeight() - borderWidth * 2.0F);
							} else {
								GameContext.instance.skin.k(grid.getTile(column, row).getX() - borderWidth,
										grid.getTile(column, row).getY(), borderWidth,
										grid.getTile(column, row).getHeight() - borderWidth);
							}
						} else if (grid.canSelect(left, below)) {
							GameContext.instance.skin.k(grid.getTile(column, row).getX() - borderWidth,
									grid.getTile(column, row).getY() + borderWidth, borderWidth,
									grid.getTile(column, row).getHeight() - borderWidth);
						} else {
							GameContext.instance.skin.k(grid.getTile(column, row).getX() - borderWidth,
									grid.getTile(column, row).getY(), borderWidth,
									grid.getTile(column, row).getHeight());
						}
						leftEdge = true;
					} else {
						leftEdge = false;
					}

					int above = row + 1;
					boolean topEdge;
					if (!grid.canSelect(column, above) && row != 7) {
						if (grid.canSelect(left, above)) {
							GameContext.instance.skin.k(grid.getTile(column, row).getX() + borderWidth,
									grid.getTile(column, row).getTop(),
									grid.getTile(column, row).getWidth() - borderWidth, borderWidth);
						} else {
							GameContext.instance.skin.k(grid.getTile(column, row).getX(),
									grid.getTile(column, row).getTop(),
									grid.getTile(column, row).getWidth(), borderWidth);
						}
						topEdge = true;
					} else {
						topEdge = false;
					}

					int right = column + 1;
					boolean rightEdge;
					if (!grid.canSelect(right, row) && column != 7) {
						GameContext.instance.skin.k(grid.getTile(column, row).getRight(),
								grid.getTile(column, row).getY(), borderWidth,
								grid.getTile(column, row).getHeight());
						rightEdge = true;
					} else {
						rightEdge = false;
					}

					// outer corners where two edges meet and the diagonal cell is empty
					boolean bottomLeftFilled = grid.canSelect(left, below);
					if (leftEdge && bottomEdge && !bottomLeftFilled) {
						GameContext.instance.skin.k(grid.getTile(column, row).getX() - borderWidth,
								grid.getTile(column, row).getY() - borderWidth, borderWidth, borderWidth);
					}
					boolean topLeftFilled = grid.canSelect(left, above);
					if (leftEdge && topEdge && !topLeftFilled) {
						GameContext.instance.skin.k(grid.getTile(column, row).getX() - borderWidth,
								grid.getTile(column, row).getTop(), borderWidth, borderWidth);
					}
					boolean topRightFilled = grid.canSelect(right, above);
					if (rightEdge && topEdge && !topRightFilled) {
						GameContext.instance.skin.k(grid.getTile(column, row).getRight(),
								grid.getTile(column, row).getTop(), borderWidth, borderWidth);
					}
					boolean bottomRightFilled = grid.canSelect(right, below);
					if (rightEdge && bottomEdge && !bottomRightFilled) {
						GameContext.instance.skin.k(grid.getTile(column, row).getRight(),
								grid.getTile(column, row).getY() - borderWidth, borderWidth, borderWidth);
					}
				}
				row++;
			}
			column++;
		}
		GameContext.instance.skin.f();
		c.c.a.p.a.j graphics = (c.c.a.p.a.j) c.a.a.e.a.a.b_3;
		int screenWidth = graphics.b_3;
		int screenHeight = graphics.c_4;
		c.c.a.r.e_2 screenGl = c.a.a.e.a.a.h;
		int defaultHandle = c.c.a.r.s.d_2.j;
		((AndroidGL20) screenGl).glBindFramebuffer(36160, defaultHandle);
		((AndroidGL20) c.a.a.e.a.a.h).glViewport(0, 0, screenWidth, screenHeight);
		c.c.a.r.q.o sprite = blurSprite;
		c.c.a.r.k texture = (c.c.a.r.k) frameBuffer.a_5.m();
		sprite.a = texture;
		sprite.c(0, 0, texture.o(), texture.n());
		blurSprite.a(false, true);
	}
}
