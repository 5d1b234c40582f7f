/*
 * Wraps a Runnable as a scene2d click listener, so an actor runs it on each completed click.
 */
package game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class CallbackClickListener extends ClickListener {
	public final Runnable action;

	public CallbackClickListener(Runnable action) {
		this.action = action;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		action.run();
	}
}
