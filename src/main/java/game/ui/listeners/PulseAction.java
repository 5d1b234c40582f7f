package game.ui.listeners;

import c.c.a.t.g;

public class PulseAction extends c.c.a.u.a.a {
	public float elapsed;
	public float amplitudeY=1;
	public float amplitudeX=1;

	public PulseAction() {
	}

	@Override
	public boolean a(float delta) {
		a_5.setScaleX(   .95f + g.n(amplitudeX+elapsed*amplitudeX) * (1 - .95f) / 2);
		a_5.setScaleY(    .95f + g.n(amplitudeY+elapsed*amplitudeY) * (1 - .95f) / 2);
		elapsed += delta;
		return false;
	}
}
