package app.game.buttons;

import c.c.a.u.a.f_2;
import c.c.a.u.a.l.d_2;
import app.game.GameContext;

import com.zentafen.three.game.screens.GamePlayScreen;

public class HintButton extends ActionButton {
    public HintButton() {
        super("hint-button", 0.49f);
    }

    @Override
    public d_2 createClickListener() {
        return new d_2() {
            @Override
            public void j(f_2 event, float x, float y) {
                GamePlayScreen.instance.handleTimeUp();
                String level = GameContext.instance.getGameState().level.name;
                int score = GameContext.instance.getGameState().score;
                GameContext.instance.trackGaEvent("Hint", level, "" + score);
                GameContext.instance.trackFirebaseEvent("Hint", null);
            }
        };
    }
}
