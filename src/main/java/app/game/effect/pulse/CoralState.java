/*
 * Effect state holding a slot, which starts at -1, and a variant, which starts at 0.
 */
package app.game.effect.pulse;

public class CoralState extends EffectBase {
	public int slot;
	public int variant;

	public CoralState() {
		this.variant = 0;
		this.slot = -1;
	}
}
