/*
 * Makes a highlighted gem pulse once it has been counted on enough ticks. setActor registers the
 * effect and a PulseTickTask with the play screen. That task raises pulseCount while pulsing is
 * on, and update or run then call pulse to scale the gem up and back. recycle unregisters both
 * before pooling.
 */
package app.game.effect.pulse;

import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.game.effect.actor.HighlightActor;
import app.ingame.hud.GameBoard;
import com.zentafen.three.game.screens.GamePlayScreen;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;

public class PulseEffect extends EffectBase implements Runnable {
	public int pulseCount;
	public boolean pulsing;
	public Runnable pulseTask;

	public PulseEffect() {
		this.pulseCount = 0;
	}

	@Override
	public void update(final float delta) {
		final HighlightActor renderer = (HighlightActor)this.actor.renderer;
		if (renderer != null && renderer.highlighted) {
			// This reads as (count == 1 and no moves) or count > 1: one tick pulses only when the
			// board has no moves, and two or more ticks always pulse.
			if (this.pulseCount == 1
					&& GameBoard.instance.hasNoMoves() || this.pulseCount > 1) {
				pulse();
			}
		}
	}

	@Override
	public void recycle() {
		// Unregister before pooling so the screen stops calling this instance.
		GamePlayScreen.instance.pendingActions.remove(this);
		GamePlayScreen.instance.deferredActions.remove(this.pulseTask);
		this.pulseCount = 0;
		Pools.get(EffectBase.class, 64).free(this);
	}

	@Override
	public void setActor(final Gem actor) {
		this.actor = actor;

		this.pulseCount = 0;
		// A new task is made for each binding, so recycle removes exactly the task registered
		// here.
		this.pulseTask = new PulseTickTask(this);

		GamePlayScreen.instance.pendingActions.add(this);
		GamePlayScreen.instance.deferredActions.add(this.pulseTask);
	}

	public final void pulse() {
		final HighlightActor renderer = (HighlightActor)this.actor.renderer;
		// Clearing highlighted before scaling stops update and run from starting another pulse
		// until the flag is set again.
		if (renderer.highlighted) {
			renderer.highlighted = false;
			this.actor.addAction(Actions.sequence(
										 Actions.scaleTo(1.2f, 1.2f, 0.1f),
										 Actions.run(new FinishPulseTask(this)),
										 Actions.delay(GemUtil.highlightAnim.getAnimationDuration(),
														  Actions.scaleTo(1.0f, 1.0f, 0.1f))
								 ));
		}
	}

	@Override
	public void run() {
		if (this.actor != null && pulsing && pulseCount > 0
				&& ((HighlightActor) this.actor.renderer).highlighted) {
			pulse();
		}
	}
}
