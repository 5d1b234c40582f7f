package c.g.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.ui.popup.PopupManager;

/**
 * Additional layer over the base SequenceAction which takes care of
 * popups getting in the way. When the popup is activated, we
 * need to hold there until the popup is finished.
 * This class will be used where there is a combination of actions
 * being used
 */
public class PopupAwareSequence extends SequenceAction {
    /**
     * Takes a pooled instance and appends the actions in argument order.
     */
    public static SequenceAction of(Action... actions) {
        PopupAwareSequence sequence = Actions.action(PopupAwareSequence.class);
        for (Action action: actions) {
            sequence.addAction(action);
        }
        return sequence;
    }

    @Override
    public boolean act(float delta) {
        // While any popup is shown, the sequence pauses and reports itself unfinished. The delta
        // for those frames is dropped, not saved.
        if (!PopupManager.getInstance().isEmpty()) {
            return false;
        }
        return super.act(delta);
    }
}
