package game.ui.listeners;

import c.c.a.u.a.f_2;
import c.c.a.u.a.l.d_2;

/**
 * convenience class to attach on click callback shortly
 */
public class RunnableClickListener extends d_2 {
	public final Runnable action;

	public RunnableClickListener(Runnable action) {
		this.action = action;
	}

	@Override
	public void j(f_2 event, float f, float f2) {
		action.run();
	}
}
