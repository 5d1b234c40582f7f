/*
 * Bottom-bar button that asks the gameplay screen to show a hint. It then reports that use to both
 * analytics trackers, tagged with the current world name and level number.
 */
package app.game.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.game.GameContext;

import com.zentafen.three.game.screens.GamePlayScreen;

public class HintButton extends ActionButton {
    public HintButton() {
        super("hint-button", 0.49f);
    }

    @Override
    public ClickListener createClickListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GamePlayScreen.instance.showHint();
                String world = GameContext.instance.getGameState().currentWorld.name;
                int level = GameContext.instance.getGameState().currentLevel;
                // The level number becomes a string by concatenation, so level 12 is sent as "12".
                GameContext.instance.trackGaEvent("Hint", world, "" + level);
                GameContext.instance.trackFirebaseEvent("Hint", null);
            }
        };
    }
}
