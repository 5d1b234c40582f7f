/*
 * An icon that runs the given Runnable when clicked; the click is attached through GameHelper
 * after the icon is built.
 */
package app.game.hud.panel;

import app.game.boot.GameHelper;

public class ActionButton extends UiIcon {
    public ActionButton(String iconPath, Runnable action) {
        super(iconPath);
        GameHelper.withClickAction(this, action);
    }

    public ActionButton(String iconPath, String extra, Runnable action) {
        super(iconPath, extra);
        GameHelper.withClickAction(this, action);
    }
}
