package game.ui.feedback;

import c.c.a.u.a.f_2;
import c.c.a.u.a.g;

public class PressShrinkListener extends g {
	public float savedScaleX=1, savedScaleY=1;
	public boolean pressed;
	public c.c.a.v.a<c.c.a.u.a.a> savedActions=new c.c.a.v.a<c.c.a.u.a.a>();

	@Override
	public boolean g(f_2 event, float x, float y, int pointer, int button) {
		if (pressed)
			return false;
		pressed = true;
		c.c.a.u.a.b actor=event.c;
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
		savedScaleX = actor.getScaleX();
		savedScaleY = actor.getScaleY();
		actor.setScale(savedScaleX * .95f, savedScaleY * .95f);
		savedActions.h(actor.getActions());
		actor.clearActions();
		return true;
	}

	@Override
	public void i(f_2 event, float x, float y, int pointer, int button) {
		pressed = false;
		event.c.setScale(savedScaleX, savedScaleY);
		for (c.c.a.u.a.a spAction : savedActions) {
			event.c.addAction(spAction);
		}
		savedActions.clear();
	}
}
