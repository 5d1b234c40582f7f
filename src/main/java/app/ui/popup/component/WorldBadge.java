/*
 * Panel showing one world's icon centred over a shared frame image, sized to match the frame.
 */
package app.ui.popup.component;

import app.game.hud.panel.UiIcon;
import game.hud.OverlayPanel;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class WorldBadge extends OverlayPanel {

    public String worldName;

    public WorldBadge(String name) {
        super();
        worldName = name;
        Actor background = new UiIcon("worlds_screen", "world_frame");
        // The world name doubles as the icon's region name within worlds_screen.
        Actor icon = new UiIcon("worlds_screen", worldName);

        // Offsets by half the size difference, e.g. frame width 200 and icon width 120 give x =
        // 100 - 60 = 40.
        icon.setPosition(background.getWidth() / 2 - icon.getWidth() / 2, background.getHeight() / 2 - icon.getHeight() / 2);
        addActor(icon);

        // Added after the icon, so scene2d draws the frame on top of it.
        addActor(background);

        setSize(background.getWidth(), background.getHeight());
    }
}
