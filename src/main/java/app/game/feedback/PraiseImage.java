package app.game.feedback;

import app.effects.ActorRenderer;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.v.u;

public class PraiseImage extends c.c.a.u.a.b implements u.a {

	public int praiseIndex;

	public static int[] frameIds = {64, 65, 66, 67, 68};

	@Override
	public void draw(c.c.a.r.q.b batch, float parentAlpha)
	{
		float originalColor = ((m) batch).r;
		c.c.a.r.a color = getColor();
		((m) batch).w(color.a_5, color.b, color.c_4, color.d * parentAlpha);

		o region = PraiseTexts.textures[praiseIndex];
		float width = region.f * 0.667f;
		float height = region.g_2 * 0.667f;
		ActorRenderer.drawCenteredRotated(batch, region, getX(), getY(), width, height, 0.0f);

		((m) batch).y(originalColor);
	}

	@Override
	public void reset() {
		praiseIndex = 0;
	}

}
