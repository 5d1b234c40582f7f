/*
 * Bakes the board's cell backgrounds and borders into an off-screen frame buffer once, then
 * stretches that cached image over the board on each draw. renderBorders binds the static
 * frameBuffer and fills each selectable cell. Wherever a selectable cell meets a non-selectable
 * neighbour, it adds border strips and corner squares. It then unbinds the buffer and points the
 * shared bordersSprite at the buffer's texture. frameBuffer, bordersSprite and projection are
 * static and must exist before renderBorders or draw runs.
 */
package app.board.tile;

import app.ingame.hud.GameBoard;
import app.game.GameContext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.GLFrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Matrix4;

public class GridBorderActor extends Actor {
	public static FrameBuffer frameBuffer;
	public static TextureRegion bordersSprite;
	public final GameBoard game;
	/**
	 * Both fills use 0.8 alpha; innerColor is also the color for every border strip and corner.
	 */
	public static Color innerColor = new Color(0.0F, 0.23529412F, 0.3019608F, 0.8F);
	public static Color outerColor = new Color(0.0F, 0.13725491F, 0.23529412F, 0.8F);
	/**
	 * Sets the strip thickness and how far a strip is trimmed where a diagonal cell's own strip
	 * already covers the corner.
	 */
	public static float borderWidth = 5.0F;
	public static Matrix4 projection;
	public static boolean bordersReady;

	public GridBorderActor(GameBoard board) {
		game = board;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		TextureRegion sprite = bordersSprite;
		// Nothing is drawn until renderBorders has given the sprite a texture.
		if (sprite.getTexture() != null) {
			float width = game.getWidth();
			float height = game.getHeight();
			((SpriteBatch) batch).draw(sprite, 0.0F, 0.0F, width, height);
		}

	}

	/**
	 * Renders the cell backgrounds and their borders into the off-screen frame buffer,
	 * then points bordersSprite at the buffer's texture, flipped vertically.
	 */
	public void renderBorders() {
		GLFrameBuffer buffer = frameBuffer;
		GL20 gl = Gdx.gl20;
		int bufferHandle = buffer.getFramebufferHandle();
		((AndroidGL20) gl).glBindFramebuffer(GL20.GL_FRAMEBUFFER, bufferHandle);
		GL20 viewportGl = Gdx.gl20;
		int bufferWidth = buffer.getWidth();
		int bufferHeight = buffer.getHeight();
		((AndroidGL20) viewportGl).glViewport(0, 0, bufferWidth, bufferHeight);
		((AndroidGL20) Gdx.gl).glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		((AndroidGL20) Gdx.gl).glClear(GL20.GL_COLOR_BUFFER_BIT);
		((AndroidGL20) Gdx.gl).glDisable(GL20.GL_BLEND);
		((AndroidGL20) Gdx.gl).glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		GameContext.instance.shapeRenderer.setProjectionMatrix(projection);
		GameContext.instance.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		Color color = getColor();
		GameContext.instance.shapeRenderer.setColor(color.r, color.g, color.b, color.a);
		int column = 0;
		while (true) {
			if (column >= 8) {
				break;
			}
			int row = 0;
			while (true) {
				if (row >= 8) {
					break;
				}
				// Only selectable cells get fills and borders; neighbour checks pass coordinates
				// such as -1 or 8, which canSelect must accept.
				if (game.canSelect(column, row)) {
					GameContext.instance.shapeRenderer.setColor(innerColor.r, innerColor.g, innerColor.b, innerColor.a);
					GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX(), game.getTile(column, row).getY(),
							game.getTile(column, row).getWidth(), game.getTile(column, row).getHeight());
					// checkerboard: every other cell gets the second fill
					if (((column ^ row) & 1) == 0) {
						GameContext.instance.shapeRenderer.setColor(outerColor.r, outerColor.g, outerColor.b, outerColor.a);
						GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX(), game.getTile(column, row).getY(),
								game.getTile(column, row).getWidth(), game.getTile(column, row).getHeight());
					}
					GameContext.instance.shapeRenderer.setColor(innerColor.r, innerColor.g, innerColor.b, innerColor.a);

					// A bottom strip is drawn below the cell when the cell underneath is not
					// selectable, except in row 0. If the lower-left cell is selectable, its right
					// strip already covers the first borderWidth, so this strip starts borderWidth
					// in and is that much shorter.
					int below = row - 1;
					boolean bottomEdge;
					if (!game.canSelect(column, below) && row != 0) {
						if (game.canSelect(column - 1, below)) {
							GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX() + borderWidth,
									game.getTile(column, row).getY() - borderWidth,
									game.getTile(column, row).getWidth() - borderWidth, borderWidth);
						} else {
							GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX(),
									game.getTile(column, row).getY() - borderWidth,
									game.getTile(column, row).getWidth(), borderWidth);
						}
						bottomEdge = true;
					} else {
						bottomEdge = false;
					}

					int left = column - 1;
					boolean leftEdge;
					// A left strip is drawn when the left cell is not selectable, except in column
					// 0. It is shortened by borderWidth at each end whose diagonal cell is
					// selectable; for example, with both diagonals selectable its height is the
					// cell height minus 2 × borderWidth.
					if (!game.canSelect(left, row) && column != 0) {
						if (game.canSelect(left, row + 1)) {
							if (game.canSelect(left, below)) {
								GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX() - borderWidth,
										game.getTile(column, row).getY() + borderWidth, borderWidth,
										game.getTile(column, row).getHeight() - borderWidth * 2.0F);
							} else {
								GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX() - borderWidth,
										game.getTile(column, row).getY(), borderWidth,
										game.getTile(column, row).getHeight() - borderWidth);
							}
						} else if (game.canSelect(left, below)) {
							GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX() - borderWidth,
									game.getTile(column, row).getY() + borderWidth, borderWidth,
									game.getTile(column, row).getHeight() - borderWidth);
						} else {
							GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX() - borderWidth,
									game.getTile(column, row).getY(), borderWidth,
									game.getTile(column, row).getHeight());
						}
						leftEdge = true;
					} else {
						leftEdge = false;
					}

					int above = row + 1;
					boolean topEdge;
					// Row 7 gets no top strip. The strip is trimmed on the left when the
					// upper-left cell is selectable, for the same reason as the bottom strip.
					if (!game.canSelect(column, above) && row != 7) {
						if (game.canSelect(left, above)) {
							GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX() + borderWidth,
									game.getTile(column, row).getTop(),
									game.getTile(column, row).getWidth() - borderWidth, borderWidth);
						} else {
							GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX(),
									game.getTile(column, row).getTop(),
									game.getTile(column, row).getWidth(), borderWidth);
						}
						topEdge = true;
					} else {
						topEdge = false;
					}

					int right = column + 1;
					boolean rightEdge;
					// Column 7 gets no right strip; right strips are never trimmed, and the
					// trimming on neighbouring cells avoids overlapping them.
					if (!game.canSelect(right, row) && column != 7) {
						GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getRight(),
								game.getTile(column, row).getY(), borderWidth,
								game.getTile(column, row).getHeight());
						rightEdge = true;
					} else {
						rightEdge = false;
					}

					// outer corners where two edges meet and the diagonal cell is empty
					boolean bottomLeftFilled = game.canSelect(left, below);
					// A cell with no selectable neighbours gets all four corner squares, which
					// closes its frame.
					if (leftEdge && bottomEdge && !bottomLeftFilled) {
						GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX() - borderWidth,
								game.getTile(column, row).getY() - borderWidth, borderWidth, borderWidth);
					}
					boolean topLeftFilled = game.canSelect(left, above);
					if (leftEdge && topEdge && !topLeftFilled) {
						GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getX() - borderWidth,
								game.getTile(column, row).getTop(), borderWidth, borderWidth);
					}
					boolean topRightFilled = game.canSelect(right, above);
					if (rightEdge && topEdge && !topRightFilled) {
						GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getRight(),
								game.getTile(column, row).getTop(), borderWidth, borderWidth);
					}
					boolean bottomRightFilled = game.canSelect(right, below);
					if (rightEdge && bottomEdge && !bottomRightFilled) {
						GameContext.instance.shapeRenderer.rect(game.getTile(column, row).getRight(),
								game.getTile(column, row).getY() - borderWidth, borderWidth, borderWidth);
					}
				}
				row++;
			}
			column++;
		}
		GameContext.instance.shapeRenderer.end();
		Graphics graphics = Gdx.graphics;
		int screenWidth = graphics.getWidth();
		int screenHeight = graphics.getHeight();
		// Unbinding and restoring the screen-sized viewport keeps later rendering from being
		// confined to the buffer.
		GLFrameBuffer.unbind();
		((AndroidGL20) Gdx.gl20).glViewport(0, 0, screenWidth, screenHeight);
		TextureRegion sprite = bordersSprite;
		Texture texture = frameBuffer.getColorBufferTexture();
		sprite.setTexture(texture);
		sprite.setRegion(0, 0, texture.getWidth(), texture.getHeight());
		// setRegion has just reset the texture coordinates, so this applies exactly one vertical
		// flip per call; the flip is needed because frame buffer textures are stored bottom-up.
		bordersSprite.flip(false, true);
	}
}
