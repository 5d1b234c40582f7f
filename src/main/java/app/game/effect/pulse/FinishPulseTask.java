/*
 * Ends a pulse on its owner: starts the highlight's backward run and clears the pulse count and
 * flag.
 */
package app.game.effect.pulse;

import app.game.effect.actor.HighlightActor;

public final class FinishPulseTask implements Runnable {
	public final PulseEffect owner;

	public FinishPulseTask(final PulseEffect owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The owner's gem renderer must be a HighlightActor. Any other type throws
		// ClassCastException.
		final PulseEffect effect = this.owner;

		((HighlightActor) effect.actor.renderer).activate(false);
		effect.pulseCount = 0;
		effect.pulsing = false;
	}
}
