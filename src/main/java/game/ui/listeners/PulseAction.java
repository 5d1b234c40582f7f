/*
 * Action that makes its actor's scale pulse along a sine wave between 0.925 and 0.975, and never
 * finishes.
 */
package game.ui.listeners;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;

public class PulseAction extends Action {
	public float elapsed;
	public float amplitudeY=1;
	public float amplitudeX=1;

	public PulseAction() {
	}

	@Override
	public boolean act(float delta) {
		// The amplitude acts as both the frequency and the phase: with amplitudeX 1, scale X is
		// .95 + .025·sin(1 + elapsed).
		actor.setScaleX(   .95f + MathUtils.sin(amplitudeX+elapsed*amplitudeX) * (1 - .95f) / 2);
		actor.setScaleY(    .95f + MathUtils.sin(amplitudeY+elapsed*amplitudeY) * (1 - .95f) / 2);
		elapsed += delta;
		// Returning false keeps the action running until it is removed.
		return false;
	}
}
