package game.ui.listeners;

import c.c.a.u.a.f_2;
import c.c.a.u.a.l.d_2;

public class CallbackClickListener extends d_2 {
	public final Runnable action;

	public CallbackClickListener(Runnable action) {
		this.action = action;
	}

	@Override
	public void j(f_2 event, float f, float f2) {
		action.run();
	}
}
