/*
 * Power-up button backed by the game state's diamond count, with its label refreshed from that
 * count on every frame. A click either spends one diamond to place one on the board or, with none
 * left, opens the diamond store dialog.
 */
package app.game.buttons.powerups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.game.GameContext;
import app.ui.popup.PopupManager;
import game.screen.store.StoreDialog;

import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;

public class DiamondsButton extends PowerupButton {
    public DiamondsButton() {
        super("diamonds-button");
        setCount(GameContext.instance.getGameState().getDiamondCount());
    }

    @Override
    public void act(float delta) {
        // Polling every frame keeps the label in step with changes made to the stored count
        // outside this button, and lets setCount log any drop.
        setCount(GameContext.instance.getGameState().getDiamondCount());
        super.act(delta);
    }

    @Override
    public ClickListener createClickListener() {
        return new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks do nothing unless the gameplay screen reports that it is idle.
                if (GamePlayScreen.instance.isIdle()) {
                    if (GameContext.instance.getGameState().getDiamondCount() > 0) {
                        GameContext.instance.getGameState().setDiamondCount(GameContext.instance.getGameState().getDiamondCount() - 1);
                        // Setting the count straight away logs the decrease once: going from 3 to
                        // 2 fires the analytics event here, and the next act call sees no change.
                        setCount(GameContext.instance.getGameState().getDiamondCount());

                        GamePlayScreen.instance.board.placeDiamond();
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("type", "diamond");
                        GameContext.instance.trackFirebaseEvent("Powerup_Use", params);
                    } else {
                        PopupManager.getInstance().show(new StoreDialog("store-diamond-icon"));
                    }
                }
            }
        };
    }

}
