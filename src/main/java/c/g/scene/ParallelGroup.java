package c.g.scene;

import c.c.a.u.a.j.p;
import app.ui.popup.PopupManager;

/**
 * Additional layer over the base ParallelAction which takes care of
 * popups getting in the way. When the popup is activated, we
 * need to hold there until the popup is finished.
 * This class will be used where there is a combination of actions
 * being used
 */
public class ParallelGroup extends p {
    public static p of(c.c.a.u.a.a... actions) {
        ParallelGroup retval = c.a.a.e.a.a.h(ParallelGroup.class);
        for (c.c.a.u.a.a action: actions) {
            retval.e(action);
        }
        return retval;
    }

    @Override
    public boolean a(float delta) {
        if (!PopupManager.getInstance().isEmpty()) {
            return false;
        }
        return super.a(delta);
    }
}
