package app.game.buttons;

import c.c.a.u.a.f_2;
import c.c.a.u.a.l.d_2;

import com.zentafen.three.game.screens.GamePlayScreen;

public class PauseButton extends ActionButton {
    public PauseButton() {
        super("pause-button", 0.672f);
    }

    @Override
    public d_2 createClickListener() {
        return new d_2() {
            @Override
            public void j(f_2 event, float x, float y) {
                GamePlayScreen.instance.showGameOver();
            }
        };
    }
}
