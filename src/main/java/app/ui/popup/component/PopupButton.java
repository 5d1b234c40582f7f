/*
 * Base popup button that stacks an icon, a background image and an "x<amount>" label. It then
 * wires up the click action, or only a click sound when the action is null. Its size runs to the
 * icon's right edge and the background's height.
 */
package app.ui.popup.component;

import app.game.hud.panel.LabelPanel;
import app.game.hud.panel.UiIcon;
import app.game.boot.GameHelper;
import game.ui.feedback.SoundClickListener;
import game.hud.OverlayPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class PopupButton extends OverlayPanel {

    public UiIcon background, icon;
    public LabelPanel label;

    public PopupButton(String bgName, String iconName, int amount, Runnable onclick) {
        super();
        background = new UiIcon("popups", bgName);
        label = new LabelPanel("x" + amount, "universal18", Color.WHITE, Align.center);
        icon = new UiIcon("popups", iconName);

        // The icon sits 20 px from the left and is centred vertically on the background.
        icon.setPosition(20, background.getHeight() / 2 - icon.getHeight() / 2 + 0);

        // The icon is added before the background, so the background draws over it.
        addActor(icon);
        addActor(background);

        // The label is centred on x = 30 and placed 4 px up.
        label.setPosition(30 - label.getWidth() / 2, 4);
        addActor(label);
        if (onclick != null)
            GameHelper.withClickAction(this, onclick);
        else {
            clearListeners();
            addListener(new SoundClickListener(18));
        }
        setSize(icon.getRight(), background.getHeight());
    }
}
