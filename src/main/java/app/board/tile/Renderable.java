/*
 * Declares two drawing passes, back and front, each receiving a libGDX Batch and the parent's
 * alpha.
 */
package app.board.tile;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Renderable {
	public void drawBack(Batch batch, float parentAlpha);

	public void drawFront(Batch batch, float parentAlpha);
}
