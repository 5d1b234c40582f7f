/*
 * Keeps a stack of open popups, newest first, drawn on a single attached scene2d layer. show
 * pushes a popup, animates it in and takes a busy id from the gameplay screen when one exists.
 * dismissTop and dismiss unlink a popup and animate it out, while clearAll removes every popup at
 * once with no animation.
 */
package app.ui.popup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.LinkedList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;

public class PopupManager {

    public static PopupManager instance;
    public Group layer;
    public LinkedList<BasePopup> popups = new LinkedList<>();

    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    /**
     * Attaching a different layer first clears every popup from the old one, so popups never span
     * two layers.
     */
    public static PopupManager attachTo(Group layer) {
        if (instance == null) {
            instance = new PopupManager();
        }
        if (instance.layer != layer) {
            instance.clearAll();
        }
        instance.layer = layer;

        return instance;
    }

    public boolean isEmpty() {
        return popups.isEmpty();
    }

    public void clearAll() {
        while (popups.peekFirst() != null) {
            popups.pop().remove();
        }
    }

    /**
     * Uses close rather than animateOut so subclass overrides, such as screen navigation, still
     * run.
     */
    public boolean dismissTop() {
        if (popups.peekFirst() != null) {
            popups.pop().close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Animates out even if the popup is not tracked; the result only reports whether it was in the
     * stack.
     */
    public boolean dismiss(BasePopup popup) {
        popup.animateOut();
        return popups.remove(popup);
    }

    /**
     * With no layer attached, the call does nothing and the popup is neither shown nor tracked.
     */
    public void show(BasePopup popup) {
        if (this.layer != null) {
            popups.addFirst(popup);
            layer.addActor(popup);
            popup.setTouchable(Touchable.enabled);
            // Starting at alpha 0 and scale 0.6 lets the actions below animate up to alpha 0.7 and
            // full size.
            popup.background.getColor().a = 0;
            popup.content.setScale(0.6f);

            popup.setVisible(true);
            GamePlayScreen screen = GamePlayScreen.instance;
            if (screen != null) {
                popup.busyId = screen.acquireBusyId();
            }

            popup.background.addAction(alpha(0.7f, 0.3f));
            popup.content.addAction(sequence(scaleTo(1, 1, 0.35f, Interpolation.swingOut),
                    run(() -> popup.onShown()),
                    run(popup::getClass)
            ));
        }
    }

}
