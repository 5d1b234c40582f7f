package app.ingame.hud;

import app.game.GameContext;

public class BorderWarningWidget extends c.c.a.u.a.b {

    public BorderWarningWidget() {
        // The regions are looked up but not kept or drawn.
        GameContext.getTexture("in_game_ui").d("border_warning_above");
        GameContext.getTexture("in_game_ui").d("border_warning_below");
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
    }
}
