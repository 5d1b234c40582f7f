/*
 * Lays out the screen with a HUD panel on top and a bottom bar below, both centred on x = 240,
 * plus two partition images around the midpoint between them. The partitions sit 240 above and
 * below that midpoint. Each element is stored in the inherited children map and added as an actor,
 * and deferred labels are drawn after all children.
 */
package app.game.layout;

import com.badlogic.gdx.graphics.g2d.Batch;
import platform.shared.DisplayUnits;
import app.effects.DeferredLabel;
import app.game.boot.GameHelper;
import app.game.hud.panel.BottomBar;
import app.game.hud.panel.HudPanel;
import app.game.hud.panel.ImageWidget;

public class ClassicPanelLayout extends PanelBase {

    public ImageWidget upperPartition;
    public ImageWidget bottomPartition;

    public BottomBar bottomPanel;
    public HudPanel upperPanel;

    public ClassicPanelLayout() {

        upperPanel = new HudPanel();
        upperPartition = new ImageWidget("in_game_ui", "partition", -1);
        bottomPartition = new ImageWidget("in_game_ui", "partition", -1);
        bottomPanel = new BottomBar();

        float offset = GameHelper.getScreenOffset();
        // The bottom bar uses this y directly, with no lower bound. The value is 50 display units
        // in pixels, divided by the game scale, minus the screen offset, plus 20.
        float bottomY = DisplayUnits.toPixels(50) / GameHelper.getGameScale() - offset + 20;

        // The HUD panel's top edge is placed at offset + 800.
        upperPanel.setPosition(240 - upperPanel.getWidth() / 2, offset + 800 - upperPanel.getHeight());
        bottomPanel.setPosition(240 - bottomPanel.getWidth() / 2, bottomY);

        // Both panels must already be positioned because getMidY reads them. A midpoint of 430
        // leaves a 480-unit gap between the partitions, from 190 to 670.
        upperPartition.setPosition(240 - upperPartition.getWidth() / 2, getMidY() + 240);
        bottomPartition.setPosition(240 - upperPartition.getWidth() / 2, getMidY() - 240 - bottomPartition.getHeight());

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
        // Deferred labels are drawn last so they appear above every child.
        DeferredLabel.drawAll(batch, parentAlpha);
    }

    @Override
    public float getMidY() {
        // Returns the middle of the space between the bottom bar's top edge and the HUD panel's
        // bottom edge.
        float midSize = upperPanel.getY() - bottomPanel.getTop();
        return bottomPanel.getTop() + midSize / 2;
    }

}
