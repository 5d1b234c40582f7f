package app.assets;

import app.game.GameContext;
import c.c.a.r.a;

public class FontSet {

    public c.c.a.u.a.k.g.a levelCountFont;
    public c.c.a.u.a.k.g.a worldFont;
    public c.c.a.u.a.k.g.a whiteDigitsFont;

    public FontSet() {
        this.levelCountFont = new c.c.a.u.a.k.g.a(GameContext.instance.styleFactory.createFont("level-count-font"), a.e);
        this.worldFont = new c.c.a.u.a.k.g.a(GameContext.instance.styleFactory.createFont("world-font"), a.e);
        this.whiteDigitsFont = new c.c.a.u.a.k.g.a(GameContext.instance.styleFactory.createFont("white-digits"), a.e);
    }
}
