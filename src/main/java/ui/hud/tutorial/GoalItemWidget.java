/*
 * Builds one goal entry: an icon scaled to 0.8 about its centre, placed above a count label, with
 * their right edges lined up.
 */
package ui.hud.tutorial;

import app.game.Dimensions;
import app.game.GameContext;
import app.game.hud.panel.ImageWidget;
import app.game.hud.panel.ScaledIcon;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import game.hud.OverlayPanel;

public class GoalItemWidget extends OverlayPanel {
    public GoalItemWidget(final String icon, final int count,
                          final int index, final boolean endToStart) {
        Actor object;
        // When endToStart is true a ScaledIcon is built, otherwise an ImageWidget. Both get
        // "in_game", the icon and the index.
        if (endToStart) {
            object = new ScaledIcon("in_game", icon, index);
        } else {
            object = new ImageWidget("in_game", icon, index);
        }

        object.setOrigin(Align.center);
        object.setScale(0.8f);
        Actor countLabel =
                GameContext.newShaderLabel("" + count,
                        "goal_item_font", Color.valueOf("632600"));
        float objectRight = object.getX(Align.right);
        float countRight = countLabel.getX(Align.right);
        // Shifting the label by the difference of right edges puts its right edge on the icon's
        // right edge.
        countLabel.setPosition(objectRight - countRight + 0, 0);

        // objectY is the offset that centres the icon in a board cell, scaled by 0.8. The icon is
        // then placed 5 above the label's top plus that offset.
        float objectY = Dimensions.cellSize / 2 - object.getHeight() / 2;
        objectY *= (0.8f);
        object.setY(5 + countLabel.getHeight() + objectY);

        addActor(object);
        addActor(countLabel);
        // The width runs to the label's right edge, and the height is the icon's unscaled height.
        this.setSize(countLabel.getRight(), object.getHeight());
    }

    @Override
    public void dispose() {
        remove();
    }
}
