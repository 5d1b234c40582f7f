/*
 * Shrinks the touched actor to 95% of its scale while it is held, pausing its running actions,
 * then restores the scale and actions on release; touchDown and touchUp share the pressed flag,
 * the saved scale and the saved actions.
 */
package game.ui.feedback;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;

public class PressShrinkListener extends InputListener {
	public float savedScaleX=1, savedScaleY=1;
	public boolean pressed;
	public Array<Action> savedActions=new Array<Action>();

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// A second touch while one is held returns false, so that touch is not tracked.
		if (pressed)
			return false;
		pressed = true;
		Actor actor=event.getListenerActor();
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
		savedScaleX = actor.getScaleX();
		savedScaleY = actor.getScaleY();
		// For example, a scale of 2 becomes 1.9, centred by the origin set above.
		actor.setScale(savedScaleX * .95f, savedScaleY * .95f);
		savedActions.addAll(actor.getActions());
		actor.getActions().clear();
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		pressed = false;
		event.getListenerActor().setScale(savedScaleX, savedScaleY);
		for (Action spAction : savedActions) {
			event.getListenerActor().addAction(spAction);
		}
		savedActions.clear();
	}
}
