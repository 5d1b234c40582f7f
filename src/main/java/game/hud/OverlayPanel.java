package game.hud;

import c.c.a.u.a.e_2;

public abstract class OverlayPanel extends e_2 {
    public void reset() {
    }

    public void dispose() {
    }
}
