/*
 * Base HUD powerup button: an item icon with a circle and a count badge both centred at (50, 12).
 * The badge shows "+" in green when the count is zero and the number in brown otherwise. Each
 * frame act() grows the circle and, if needed, shrinks the badge so that wide numbers still fit
 * inside the circle.
 */
package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import game.hud.OverlayPanel;
import app.game.hud.panel.UiIcon;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class PowerupButton extends OverlayPanel {


    public String itemKey;
    public UiIcon background;
    public UiIcon circle;
    public Label countLabel;
    public Group badge;
    public int count;
    /**
     * Static, so the circle scale is shared by every powerup button and only grows, up to 1.35,
     * once any one of them needs a bigger circle.
     */
    public static float iconScale = 1;

    public PowerupButton(String key) {
        itemKey = key;
        background = new UiIcon(itemKey);
        circle = new UiIcon("empty_circle");
        circle.setOrigin(Align.center);
        circle.setPosition(50, 12, Align.center);

        badge = new Group();
        badge.setOrigin(Align.center);
        badge.setPosition(50, 12, Align.center);
        countLabel = GameContext.newLabel("+", "BOOST_COUNT");
        countLabel.pack();
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(-0.5f, 1, Align.center);
        countLabel.getStyle().fontColor = Color.valueOf("5c8b00");
        badge.addActor(countLabel);

        addActor(background);
        addActor(circle);
        addActor(badge);
        // Width reaches whichever of the icon and the circle extends further right; height is the
        // icon's top.
        setSize(Math.max(background.getRight(), circle.getRight()), background.getTop());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        float labelWidth, widthFactor;
        // Width of the label as drawn, including the badge's current scale.
        labelWidth = countLabel.getWidth() * badge.getScaleX();
        widthFactor = circle.getWidth() - 6;

        if (labelWidth > widthFactor) {
            // Example: a circle 30 wide gives a limit of 24; a label 36 wide gives a ratio of 1.5,
            // which is capped at 1.35.
            iconScale = Math.min(1.35f, Math.max(iconScale, labelWidth / widthFactor));
        }
        circle.setScale(iconScale);
        // Re-centring after scaling keeps the circle on the badge position.
        circle.setPosition(50, 12, Align.center);

        widthFactor = circle.getWidth() - 6;
        if (labelWidth > widthFactor) {
            // Example: with a limit of 24 and a label 36 wide the badge scale becomes 24/36, about
            // 0.67; it is never set above 1.
            badge.setScale(Math.min(1f, widthFactor / labelWidth));
        }
    }

    public void setCount(int num) {
        // Only a changed value rebuilds the label. The field starts at 0 to match the "+" built in
        // the constructor, so setCount(0) on a new button does nothing.
        if (num != count) {
            count = num;

            if (count == 0) {
                countLabel.setText("+");
                countLabel.getStyle().fontColor = Color.valueOf("5c8b00");
                countLabel.pack();
                countLabel.setAlignment(Align.center);
                countLabel.setPosition(-0.5f, 1, Align.center);
            } else {
                countLabel.setText(new StringBuilder().append(count).toString());
                countLabel.getStyle().fontColor = Color.valueOf("632600");
                countLabel.pack();
                countLabel.setAlignment(Align.center);
                // Numbers sit at x 0, while "+" is nudged half a pixel left.
                countLabel.setPosition(0.0f, 1f, Align.center);
            }
        }
    }
}
