/*
 * Builds a level tile: a badge image raised 15 units above a centred star-rating image, with an
 * optional centred label at height 55. The tile takes the badge's width and top edge as its size.
 */
package app.ui.levels;

import app.game.hud.panel.LabelPanel;
import app.game.hud.panel.UiIcon;
import game.hud.OverlayPanel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class LevelNode
extends OverlayPanel {
    public UiIcon starsImage;
    public LabelPanel subtitleLabel;
    public UiIcon nameBadge;

    public LevelNode(int stars, String badgeName) {
        this.starsImage = new UiIcon("levels_screen", "stars" + stars);
        this.nameBadge = new UiIcon("levels_screen", badgeName);
        this.nameBadge.setY(15.0f);
        this.addActor(this.nameBadge);
        this.addActor(this.starsImage);
        this.starsImage.setPosition(this.nameBadge.getWidth() / 2.0f - this.starsImage.getWidth() / 2.0f, 0.0f);
        // Height uses the badge top, which is 15 plus the badge height, so the bounds start at the
        // stars' baseline.
        this.setSize(this.nameBadge.getWidth(), this.nameBadge.getTop());
    }

    public LevelNode(int stars, String badgeName, String subtitle) {
        this(stars, badgeName);
        this.subtitleLabel = new LabelPanel(subtitle, "universal_29", Color.WHITE, Align.left);
        this.addActor(this.subtitleLabel);
        // Centred using the label's own width. It is added after the images, so it draws over
        // them.
        this.subtitleLabel.setPosition(this.nameBadge.getWidth() / 2.0f - this.subtitleLabel.getWidth() / 2.0f, 55.0f);
    }
}
