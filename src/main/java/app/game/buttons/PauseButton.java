/*
 * Button whose click opens the pause popup on the game play screen.
 */
package app.game.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.zentafen.three.game.screens.GamePlayScreen;

public class PauseButton extends ActionButton {
    public PauseButton() {
        super("pause-button", 0.672f);
    }

    @Override
    public ClickListener createClickListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Reaches the screen through its static instance field, which must be set before
                // any click.
                GamePlayScreen.instance.showPausePopup();
            }
        };
    }
}
