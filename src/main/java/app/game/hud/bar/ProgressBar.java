package app.game.hud.bar;

import c.c.a.u.a.e_2;

public abstract class ProgressBar extends e_2 {
    public abstract void setProgress(float progress);
}
