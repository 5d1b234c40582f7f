package app.board.tile;

public interface Renderable {
	public void drawBack(c.c.a.r.q.b batch, float parentAlpha);

	public void drawFront(c.c.a.r.q.b batch, float parentAlpha);
}
