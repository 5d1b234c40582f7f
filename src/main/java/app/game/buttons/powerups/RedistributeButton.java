/*
 * Power-up button tied to the game state's redistribute count, whose label is re-read from the
 * stored count every frame. While the gameplay screen is idle, a click with at least one charge
 * left shuffles the board, spends one charge and logs the use. With no charges left, the click
 * opens the matching store dialog.
 */
package app.game.buttons.powerups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.game.GameContext;
import app.ui.popup.PopupManager;
import game.screen.store.StoreDialog;

import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;

public class RedistributeButton extends PowerupButton {
    public RedistributeButton() {
        super("redistribute-gems-button");
        setCount(GameContext.instance.getGameState().getRedistributingCount());
    }

    @Override
    public void act(float delta) {
        setCount(GameContext.instance.getGameState().getRedistributingCount());
        super.act(delta);
    }

    @Override
    public ClickListener createClickListener() {
        return new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (GamePlayScreen.instance.isIdle()) {
                    if (GameContext.instance.getGameState().getRedistributingCount() > 0) {
                        // A click that arrives while the shuffler is still running is dropped
                        // without spending a charge, so rapid taps cost only one charge.
                        if (!GamePlayScreen.instance.board.shuffler.shuffling) {
                            // The shuffle starts before the count is lowered. setCount then logs
                            // the drop once, for example from 2 to 1.
                            GamePlayScreen.instance.board.shuffleBoard();
                            GameContext.instance.getGameState().setRedistributingCount(GameContext.instance.getGameState().getRedistributingCount() - 1);
                            setCount(GameContext.instance.getGameState().getRedistributingCount());

                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("type", "redestibute");
                            GameContext.instance.trackFirebaseEvent("Powerup_Use", params);
                        }
                    } else {
                        PopupManager.getInstance().show(new StoreDialog("store-redistribute-icon"));
                    }
                }
            }
        };
    }

}
