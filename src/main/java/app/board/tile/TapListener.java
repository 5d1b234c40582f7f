/*
 * A single-method callback taking two int arguments; BarrelEffect's implementation ignores both.
 */
package app.board.tile;

public interface TapListener {
	public void onTap(int type, int color);
}
