/*
 * Row with a fixed "Highscore:" caption followed by the stored best score for the current world
 * and level. reset reloads that value and resizes the row to end at the value's right edge.
 */
package app.ui.popup.component;

import app.game.GameContext;
import app.game.GameSettings;
import game.hud.OverlayPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class HighscoreRow extends OverlayPanel {
    public Label highscoreLabel, highscoreValue;

    public HighscoreRow() {
        super();
        highscoreLabel = GameContext.newShaderLabel("Highscore:", "PopupHighscoreComp", Color.valueOf("883a0a"));
        highscoreValue = GameContext.newShaderLabel("", "PopupHighscoreComp", Color.valueOf("c61f00"));

        // The value sits 10 px right of the caption; its x is set once here, so reset changes only
        // its text and width.
        highscoreValue.setX(highscoreLabel.getRight() + 10);
        addActor(highscoreLabel);
        addActor(highscoreValue);
        reset();
    }

    @Override
    public void reset() {
        GameSettings settings = GameContext.instance.getGameState();
        highscoreValue.setText("" + settings.getLevelScore(settings.currentWorld.name, settings.currentLevel));
        highscoreValue.pack();
        setSize(highscoreValue.getRight(), highscoreValue.getHeight());
    }
}
