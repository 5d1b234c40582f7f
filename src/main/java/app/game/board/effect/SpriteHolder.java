package app.game.board.effect;

import c.c.a.r.q.o;

public class SpriteHolder extends c.c.a.u.a.e_2 {
    public static o sprite = null;
}
