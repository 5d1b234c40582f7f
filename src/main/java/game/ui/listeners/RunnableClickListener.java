/*
 * Runs the stored Runnable each time ClickListener reports a click on the actor this listener is
 * attached to.
 */
package game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * convenience class to attach on click callback shortly
 */
public class RunnableClickListener extends ClickListener {
	public final Runnable action;

	public RunnableClickListener(Runnable action) {
		this.action = action;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		action.run();
	}
}
