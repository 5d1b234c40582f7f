/*
 * Makes three white label styles, each on its own font from createFont; these fonts are not put in
 * the registry's map, so the registry's dispose does not reach them.
 */
package app.assets;

import app.game.GameContext;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class FontSet {

    public Label.LabelStyle levelCountFont;
    public Label.LabelStyle worldFont;
    public Label.LabelStyle whiteDigitsFont;

    public FontSet() {
        this.levelCountFont = new Label.LabelStyle(GameContext.instance.fontRegistry.createFont("level-count-font"), Color.WHITE);
        this.worldFont = new Label.LabelStyle(GameContext.instance.fontRegistry.createFont("world-font"), Color.WHITE);
        this.whiteDigitsFont = new Label.LabelStyle(GameContext.instance.fontRegistry.createFont("white-digits"), Color.WHITE);
    }
}
