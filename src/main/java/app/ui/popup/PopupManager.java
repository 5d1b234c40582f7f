package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.LinkedList;

import static c.a.a.e.a.a.B0;
import static c.a.a.e.a.a.D0;
import static c.a.a.e.a.a.j;
import static c.a.a.e.a.a.z0;

public class PopupManager {

    public static PopupManager instance;
    public Group stage;
    public LinkedList<BasePopup> popups = new LinkedList<>();

    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    public static PopupManager attachTo(Group stage) {
        if (instance == null) {
            instance = new PopupManager();
        }
        if (instance.stage != stage) {
            instance.clearAll();
        }
        instance.stage = stage;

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

    public boolean dismissTop() {
        if (popups.peekFirst() != null) {
            popups.pop().close();
            return true;
        } else {
            return false;
        }
    }

    public boolean dismiss(BasePopup popup) {
        popup.animateOut();
        return popups.remove(popup);
    }

    public void show(BasePopup popup) {
        if (this.stage != null) {
            popups.addFirst(popup);
            stage.addActor(popup);
            popup.setTouchable(Touchable.enabled);
            popup.background.getColor().d = 0;
            popup.content.setScale(0.6f);

            popup.setVisible(true);
            GamePlayScreen screen = GamePlayScreen.instance;
            if (screen != null) {
                popup.level = screen.acquireLevelId();
            }

            popup.background.addAction(j(0.7f, 0.3f));
            popup.content.addAction(D0(B0(1, 1, 0.35f, c.c.a.t.f_2.r),
                    z0(() -> popup.onShown()),
                    z0(popup::getClass)
            ));
        }
    }

}
