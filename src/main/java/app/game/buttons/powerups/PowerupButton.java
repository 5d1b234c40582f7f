/*
 * Shared base for the power-up buttons that carry a count. On top of the scaled icon it centres a
 * white label showing how many of the power-up are held, and it offers a grey highlight toggle. It
 * logs an analytics event whenever the count it is given goes down.
 */
package app.game.buttons.powerups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import app.game.GameContext;
import app.game.buttons.ActionButton;

public abstract class PowerupButton extends ActionButton {
    /**
     * True while the icon is tinted grey. Change it only through setHighlighted so the flag and
     * the tint stay in step.
     */
    public boolean highlighted;
    public Label countLabel;
    /**
     * Starts at 0, so the label reads "0" until a subclass calls setCount.
     */
    public int count;
    public String eventName;

    public PowerupButton(String iconName) {
        super(iconName, 0.48f);

        BitmapFont countFont = GameContext.instance.fontRegistry.getFont("level_score_font");
        Label.LabelStyle countStyle = new Label.LabelStyle(countFont, Color.WHITE);

        // The icon name doubles as the analytics event name that setCount sends.
        eventName = iconName;

        countLabel = new Label("" + count, countStyle);
        countLabel.setAlignment(Align.center);
        countLabel.setTouchable(Touchable.disabled);
        countLabel.pack();

        // Centres the label horizontally on the button and places it 3 units above the button's
        // bottom edge.
        countLabel.setPosition(getWidth() / 2f - countLabel.getWidth() / 2, 3);
        addActor(countLabel);
    }

    public void setHighlighted(boolean highlighted) {
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            if (highlighted) {
                icon.setColor(Color.GRAY);
            } else {
                icon.setColor(Color.WHITE);
            }
        }
    }

    public void setCount(int count) {
        // Only a decrease is logged. A first call going from 0 up to 5 logs nothing, while a
        // change from 5 to 4 logs one event with the world name and level.
        if (this.count > count) {
            String world = GameContext.instance.getGameState().currentWorld.name;
            int level = GameContext.instance.getGameState().currentLevel;
            GameContext.instance.trackGaEvent(eventName, world, "" + level);

        }
        if (count != this.count) {
            this.count = count;
            countLabel.setText("" + count);
            // The label is repacked and re-centred because its text width can change, for example
            // from "9" to "10".
            countLabel.pack();
            countLabel.setPosition(getWidth() / 2f - countLabel.getWidth() / 2, 3);
        }
    }
}
