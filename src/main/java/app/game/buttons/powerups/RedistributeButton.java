package app.game.buttons.powerups;

import c.c.a.u.a.f_2;
import c.c.a.u.a.l.d_2;
import app.game.GameContext;
import app.ui.popup.PopupManager;
import game.screen.store.StoreDialog;

import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;

public class RedistributeButton extends PowerupButton {
    public RedistributeButton() {
        super("redistribute-gems-button");
        setCount(GameContext.instance.getGameState().getRedistributes());
    }

    @Override
    public void act(float delta) {
        setCount(GameContext.instance.getGameState().getRedistributes());
    }

    @Override
    public d_2 createClickListener() {
        return new d_2() {

            @Override
            public void j(f_2 event, float x, float y) {
                if (GamePlayScreen.instance.isIdle()) {
                    if (GameContext.instance.getGameState().getRedistributes() > 0) {
                        if (!GamePlayScreen.instance.board.shuffler.busy) {
                            GamePlayScreen.instance.board.shuffleBoard();
                            GameContext.instance.getGameState().setRedistributes(GameContext.instance.getGameState().getRedistributes() - 1);
                            setCount(GameContext.instance.getGameState().getRedistributes());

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
