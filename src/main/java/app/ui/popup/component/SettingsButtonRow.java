/*
 * Row that pairs a popup icon with a description label placed 10 px to its right and centred
 * vertically. The row's size spans both. The icon is public so toggles such as SoundToggleRunnable
 * can swap its drawable.
 */
package app.ui.popup.component;

import app.game.GameContext;
import app.game.hud.panel.UiIcon;
import game.hud.OverlayPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class SettingsButtonRow extends OverlayPanel {

    public UiIcon icon;

    public SettingsButtonRow(String bgName, String description) {
        super();
        icon = new UiIcon("popups", bgName);
        Label desc = GameContext.newShaderLabel(description, "SettingsClickableComp", Color.valueOf("883a0a"));

        addActor(icon);
        addActor(desc);
        desc.setPosition(icon.getRight() + 10, icon.getHeight() / 2 - desc.getHeight() / 2 + 0);

        setSize(desc.getRight(), icon.getHeight());
    }

}
