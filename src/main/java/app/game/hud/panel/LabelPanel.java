/*
 * Sizes an overlay panel to one shader label: the label is aligned, packed to its text and added,
 * and its packed size becomes the panel's size.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelPanel extends OverlayPanel {

    public Label label;

    public LabelPanel(String text, String fontKey, Color color, int align) {
        label = GameContext.newShaderLabel(text, fontKey, color);
        label.setAlignment(align);
        label.pack();

        addActor(label);
        setSize(label.getWidth(), label.getHeight());
    }
}
