package game.ui.feedback;

import app.assets.SoundManager;
import c.c.a.u.a.f_2;
import c.c.a.u.a.l.d_2;

/**
 * convenience class to attach sound effect appearance on click
 */
public class ValueClickListener extends d_2 {
	public int value;

	public ValueClickListener() {
		this.value = 16;
	}

	public ValueClickListener(int param) {
		value = param;
	}

	@Override
	public void j(f_2 event, float f, float f2) {
		SoundManager.playSound(value);
	}
}
