package app.game.bonus;

import app.effects.RegionSizedActor;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.v.u;

public class RegionSprite extends RegionSizedActor implements u.a {

	@Override
	public void draw(c.c.a.r.q.b batch, float parentAlpha) {
		
		setColor(c.c.a.r.a.e);
		
		o region = this.region;
		if (region == null) return;
		
		float originalColor = ((m)batch).r;
		
		c.c.a.r.a color = getColor();
		((m)batch).w(color.a_5, color.b, color.c_4, color.d * parentAlpha);
		
		float scaleX = this.getScaleX();
		float scaleY = this.getScaleY();
		float rotation = this.getRotation();
		
		if (scaleX == 1f && scaleY == 1f && rotation == 0f)
			((m)batch).n(region, this.getX(), this.getY(),
					this.getWidth(), this.getHeight());
		else
			((m)batch).o(region, this.getX(), this.getY(),
					this.getOriginX(), this.getOriginY(),
					this.getWidth(), this.getHeight(),
					scaleX, scaleY, rotation);
		
		((m)batch).y(originalColor);
	
	}

	@Override
	public void reset() {

		region = null;
		
		syncSizeToRegion();
	}

}
