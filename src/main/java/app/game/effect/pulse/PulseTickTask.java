/*
 * Runnable tied to one PulseEffect; it counts a tick only while that effect has a gem and pulsing
 * is on.
 */
package app.game.effect.pulse;

public final class PulseTickTask implements Runnable {
	public final PulseEffect owner;

	public PulseTickTask(final PulseEffect owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		final PulseEffect effect = this.owner;

		if (effect.actor != null && effect.pulsing) {
			effect.pulseCount++;
		}
	}
}
