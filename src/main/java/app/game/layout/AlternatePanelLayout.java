/*
 * Lays out the in-game screen as a top panel, a bottom panel and two partition images. The
 * partitions bracket a region around the vertical midpoint between the two panels. Every element
 * is centred on x = 240, registered under a fixed key in the inherited children map and added as
 * an actor. After drawing its children, the layout draws all deferred labels.
 */
package app.game.layout;

import com.badlogic.gdx.graphics.g2d.Batch;
import platform.shared.DisplayUnits;
import app.effects.DeferredLabel;
import app.game.boot.GameHelper;
import app.game.hud.panel.ImageWidget;
import match.ui.overlay.BottomPanel;
import match.ui.overlay.TopPanel;

public class AlternatePanelLayout extends PanelBase {

    public ImageWidget upperPartition;
    public ImageWidget bottomPartition;

    public BottomPanel bottomPanel;
    public TopPanel upperPanel;

    public AlternatePanelLayout() {

        upperPanel = new TopPanel();
        upperPartition = new ImageWidget("in_game_ui", "partition", -1);
        bottomPartition = new ImageWidget("in_game_ui", "partition", -1);
        bottomPanel = new BottomPanel();

        float offset = GameHelper.getScreenOffset();
        // The bottom y is 50 display units converted to pixels, divided by the game scale, minus
        // the screen offset, plus 20.
        float bottomY = DisplayUnits.toPixels(50) / GameHelper.getGameScale() - offset + 20;

        // The top panel's upper edge is placed at offset + 800.
        upperPanel.setPosition(240 - upperPanel.getWidth() / 2, offset + 800 - upperPanel.getHeight());
        // Math.max keeps the bottom panel's top at y = 160 or higher whenever the computed y would
        // put it lower.
        bottomPanel.setPosition(240 - bottomPanel.getWidth() / 2, Math.max(bottomY, 160 - bottomPanel.getHeight()));

        // getMidY reads the panel positions, so both panels must be placed before this line. The
        // partitions sit 240 above and below the midpoint: a midpoint of 430 puts the upper
        // partition's bottom at 670.
        upperPartition.setPosition(240 - upperPartition.getWidth() / 2, getMidY() + 240 + 0);
        bottomPartition.setPosition(240 - upperPartition.getWidth() / 2, getMidY() - 240 - bottomPartition.getHeight() + 0);

        children.put("UPPER_PANEL", upperPanel);
        children.put("UPPER_PARTITION", upperPartition);
        children.put("BOTTOM_PARTITION", bottomPartition);
        children.put("BOTTOM_PANEL", bottomPanel);

        addActor(upperPanel);
        addActor(upperPartition);
        addActor(bottomPartition);
        addActor(bottomPanel);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Drawing deferred labels after super.draw puts them above every child.
        DeferredLabel.drawAll(batch, parentAlpha);
    }

    @Override
    public float getMidY() {
        // This is the middle of the gap between the bottom panel's top and the upper panel's
        // bottom. With the upper panel at y 700 and the bottom panel's top at 160, it returns 430.
        float midSize = upperPanel.getY() - bottomPanel.getTop();
        return bottomPanel.getTop() + midSize / 2;
    }

}
