/*
 * Card for one world on the worlds screen, in two forms. The open form shows the world's name and
 * earned stars out of the maximum. The locked form shows the name and a "Locked" label. Both stack
 * a stars container, a name plate and a badge under their labels. The card is sized from the name
 * plate's right edge and the badge's height.
 */
package app.ui.popup.component;

import app.game.hud.panel.LabelPanel;
import app.game.hud.panel.UiIcon;
import game.hud.OverlayPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

public class WorldCard extends OverlayPanel {

    public String worldKey;
    public String worldName;

    public WorldCard(String worldKey, WorldInfo world, int worldStars) {
        super();
        String worldName = world.name;
        // Each level is worth up to three stars, so a world of 12 levels shows a maximum of 36.
        int maxStars = world.levels.size * 3;
        this.worldKey = worldKey;
        this.worldName = worldName;
        Actor background = new WorldBadge(worldKey);
        Actor nameBackground = new UiIcon("worlds_screen", "open_world_name");
        Actor starsContainer = new UiIcon("worlds_screen", "world_stars_cont");
        Actor name = new LabelPanel(worldName, "universal_39", Color.valueOf("ffeebc"), Align.left);
        Actor stars = new LabelPanel(worldStars + "/" + maxStars, "universal_20", Color.valueOf("ffeebc"), Align.right);
        Actor icon = new UiIcon("worlds_screen", "star");

        // The name plate starts 60 px in, and its top lines up with the badge's top.
        nameBackground.setPosition(60, background.getTop() - nameBackground.getHeight() + 0);
        starsContainer.setPosition(0, 0);
        name.setPosition(110, 45);
        stars.setPosition(147, 6);
        icon.setPosition(100, -2);
        // Add order sets draw order: the container is at the back, with the plate, badge, labels
        // and star icon drawn over it in turn.
        addActor(starsContainer);
        addActor(nameBackground);
        addActor(background);
        addActor(name);
        addActor(stars);
        addActor(icon);

        setSize(nameBackground.getRight(), background.getHeight());
    }

    /**
     * The locked form sets no worldKey, so it keeps its default of null.
     */
    public WorldCard(String name) {
        super();
        this.worldName = name;
        Actor frame = new WorldBadge("locked_world");
        Actor nameBackground = new UiIcon("worlds_screen", "locked_world_name");
        Actor starsContainer = new UiIcon("worlds_screen", "world_stars_cont");
        Actor nameLabel = new LabelPanel(name, "universal_39", Color.valueOf("ffeebc"), Align.left);
        Actor descLabel = new LabelPanel("Locked", "universal_20", Color.valueOf("ffeebc"), Align.left);

        nameBackground.setPosition(60, frame.getTop() - nameBackground.getHeight() + 0);
        starsContainer.setPosition(0, 0);
        nameLabel.setPosition(110, 45);
        // "Locked" sits at x = 134 rather than the star count's 147, and no star icon is added.
        descLabel.setPosition(134, 9);
        addActor(starsContainer);
        addActor(nameBackground);
        addActor(frame);
        addActor(nameLabel);
        addActor(descLabel);

        setSize(nameBackground.getRight(), frame.getHeight());
    }
}
