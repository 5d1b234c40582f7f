package app.match.board;

public class Textures {
    public static c.c.a.r.q.a[] frames = new c.c.a.r.q.a[3];
}
